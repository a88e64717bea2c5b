// Stand-in for Minecraft's DamageSource: a named source
package net.minecraft;

public record class_1282(String name) {
}
