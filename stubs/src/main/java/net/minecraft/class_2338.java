// Stand-in for Minecraft's BlockPos: the key of a world's block map
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
