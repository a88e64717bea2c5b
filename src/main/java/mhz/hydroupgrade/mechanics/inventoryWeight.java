/*
 * Turns a player's inventory into a small vertical velocity offset that surfaceLimiter adds to
 * buoyancy. Each non-empty slot gets a weight from its count, adjusted by substrings of its
 * method_7964 text, and the total is negated and clamped so heavy loads sink and light ones float
 * a little.
 */
package mhz.hydroupgrade.mechanics;

import mhz.hydroupgrade.config.Config;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

public class inventoryWeight {
    /**
     * Returns 0 when the feature is off, before the scale is applied; otherwise a value between
     * -0.02 and 0.01 times inventoryWeight_scale.
     */
    public static double cal_Buoyancy(class_1657 player){
        double itemCount = 0.0;
        if (!Config.get().inventoryWeight_isEnable) {
            return 0;
        } else {
            class_1661 inv = player.method_31548();
            for (int i = 0; i < inv.method_5439(); ++i){
                class_1799 is = inv.method_5438(i);
                if (!is.method_7960()) {
                    double itemWeight = is.method_7947();
                    if (!is.method_7946()) {
                        // Slots where method_7946 is false start at count/24, so 24 such items
                        // weigh 1 before any material bonus.
                        itemWeight /= 24;
                        // Only names containing "block" get a material bonus here; the first
                        // matching substring wins, so a name with both "iron" and "gold" counts as
                        // iron, and wood subtracts weight.
                        if (is.method_7964().toString().contains("block")) {
                            if (is.method_7964().toString().contains("iron")) {
                                itemWeight += is.method_7947() * 2;
                            } else if (is.method_7964().toString().contains("gold")) {
                                itemWeight += is.method_7947() * 4;
                            } else if (is.method_7964().toString().contains("diamond")) {
                                itemWeight += is.method_7947() * 3;
                            } else if (is.method_7964().toString().contains("wood")) {
                                itemWeight -= is.method_7947() * 1.5;
                            }else{
                                itemWeight += is.method_7947() * 2;
                            }
                        }
                    } else {
                        // Slots where method_7946 is true keep their full count as weight plus a
                        // material bonus; wood and leather lower the weight, and unmatched names
                        // add a quarter per item.
                        if (is.method_7964().toString().contains("iron")) {
                            itemWeight += is.method_7947() * 1.5;
                        } else if (is.method_7964().toString().contains("gold")) {
                            itemWeight += is.method_7947() * 4;
                        } else if (is.method_7964().toString().contains("diamond")) {
                            itemWeight += is.method_7947() * 1.7;
                        } else if (is.method_7964().toString().contains("wood")) {
                            itemWeight -= is.method_7947() * 1.5;
                        } else if (is.method_7964().toString().contains("leather")) {
                            itemWeight -= is.method_7947() * 2;
                        }else {
                            itemWeight += is.method_7947() * 0.25;
                        }
                    }
                    itemCount += itemWeight;
                }
            }

        }

        // Example: a total weight of 2.67 gives -2.67/192 = -0.0139, inside the range; a total of
        // 192 or more is capped at -0.02, and a negative total (mostly wood or leather) is capped
        // at +0.01.
        return Math.clamp((itemCount / 192) * -1,-0.02,0.01) * Config.get().inventoryWeight_scale;
    }
}
