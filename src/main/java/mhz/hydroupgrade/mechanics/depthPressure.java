/*
 * Each server tick, damages a submerged player by an amount that grows in steps with distance
 * below the configured water surface, with a shared cooldown in playerDataStorage spacing out the
 * hits.
 */
package mhz.hydroupgrade.mechanics;

import mhz.hydroupgrade.Utils.playerDataStorage;
import mhz.hydroupgrade.config.Config;

import net.minecraft.class_1657;

public class depthPressure {
    /*this component runs in server tick */
    public static void run(class_1657 player){
        Integer waterSurface = Config.get().waterSurface;
        Integer maxDepth = Config.get().depthPressure_depthStep;
        // Example: surface 64, Y 40 and step 8 give floor(24/8)=3 times the damage scale, capped
        // at 2; at or above the surface the floor is zero or negative, so it clamps to 0 and no
        // damage is dealt.
        Float damage = (float)Math.clamp( Math.floor((waterSurface - player.method_19538().method_10214())/ maxDepth) * Config.get().depthPressure_damageScale,0.0,2.0);
        if (damage>0f && playerDataStorage.canDamage(player)) {
            player.method_5643(player.method_37908().method_48963().method_48824(), damage);
            playerDataStorage.setCooldown(player, 15);
            }
        playerDataStorage.tick();
    }
}
