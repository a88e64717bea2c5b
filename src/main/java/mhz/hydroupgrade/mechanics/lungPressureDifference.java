/*
 * Models lung pressure by keeping a stored "lung Y" that slowly follows the player's Y while
 * method_5816 holds. When the gap grows past lungPressure_maxDif, the player takes damage and a
 * method_5669 penalty, and the difference is saved for the HUD gauge drawn in mechanics.
 */
package mhz.hydroupgrade.mechanics;

import mhz.hydroupgrade.Utils.playerDataStorage;
import mhz.hydroupgrade.config.Config;

import net.minecraft.class_1657;

public class lungPressureDifference {
    public static void run(class_1657 player){
        if( player.method_5816()){
            Double CurrentY = player.method_19538().method_10214();
            Double LungY = playerDataStorage.getStoredPlayerLungPressure(player);
            // Measured against the lung Y from the previous tick, before this tick's adaptation.
            Double pressureDifferenceInblock = Math.abs( CurrentY - LungY);
            // Moves a sixth of the gap, capped at the adaption speed: a gap of 12 with speed 1
            // moves 1, not 2.
            LungY = LungY + Math.clamp((CurrentY-LungY)/6,Config.get().lungPressure_adaptionSpeed * -1f,Config.get().lungPressure_adaptionSpeed);

            if (pressureDifferenceInblock > Config.get().lungPressure_maxDif){
                // Only the stored gauge value is reduced by a third here; damage does not depend
                // on the size of the gap.
                pressureDifferenceInblock = pressureDifferenceInblock - pressureDifferenceInblock/3;
                player.method_5855(player.method_5669()-2);
                LungY = LungY + (CurrentY-LungY)/4;
                player.method_5643(player.method_37908().method_48963().method_48824(), Config.get().lungPressure_damageScale);


            }
            playerDataStorage.storePlayerLungPressure(player,LungY);
            playerDataStorage.storePlayerLungPressureVal(player,pressureDifferenceInblock);
        }else{
            // Resets lung Y to the current Y, so entering water starts with no difference.
            playerDataStorage.storePlayerLungPressure(player,player.method_19538().method_10214());
        }

    }
}
