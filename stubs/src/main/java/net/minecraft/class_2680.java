// Stand-in for Minecraft's BlockState: its components are isLiquid, isSolid and getFluidState
package net.minecraft;

public record class_2680(boolean method_51176, boolean method_51367, class_3610 method_26227) {
    public static final class_2680 AIR = new class_2680(false, false, new class_3610(0f));
    public static final class_2680 WATER = new class_2680(true, false, new class_3610(8f / 9f));
    public static final class_2680 STONE = new class_2680(false, true, new class_3610(0f));
}
