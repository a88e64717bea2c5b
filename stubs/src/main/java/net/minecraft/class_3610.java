// Stand-in for Minecraft's FluidState: its component is getHeight
package net.minecraft;

public record class_3610(float method_20785) {
}
