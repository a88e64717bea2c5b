// Stand-in for Minecraft's ItemStack: a translation key, its components getCount and the max count
package net.minecraft;

public record class_1799(String key, int method_7947, int maxCount) {
    public static final class_1799 EMPTY = new class_1799("block.minecraft.air", 0, 64);

    public boolean method_7960() { return method_7947 <= 0; }
    public boolean method_7946() { return maxCount > 1; }
    public class_2561 method_7964() { return class_2561.method_30163(key); }
}
