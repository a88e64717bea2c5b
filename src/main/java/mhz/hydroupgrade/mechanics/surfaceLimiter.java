/*
 * While method_5816 holds for a player, replaces their vertical velocity so they float up to the
 * liquid surface and settle there. Buoyancy comes from method_5669 plus inventoryWeight, the
 * surface comes from find_surface, and the horizontal motion is taken from the velocity that the
 * client tick stored. check_nerbyCancel skips the override near solid blocks or colliding objects.
 */
package mhz.hydroupgrade.mechanics;

import mhz.hydroupgrade.Utils.playerDataStorage;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class surfaceLimiter {
    public static void run(class_3222 player){

        if (player.method_5816()) {
            player.method_5875(true);
            // Horizontal components and the falling velocity come from the client-tick copy, not
            // the server player.
            class_243 prevVec= playerDataStorage.getStoredPlayerVelocity(player);
            double playerPosY = player.method_19538().method_10214();
            // Example: 300 gives (300-200)/20000 = 0.005 upward; values below 200 push downward.
            float playerBuoyancy = (player.method_5669() - 200f) / 20000f;
            double playerVelY = 0d;
            double surfaceY = playerPosY + 0.05;
            boolean isCancel = false;
            surfaceY = find_surface(surfaceY, player);
            isCancel = check_nerbyCancel(player);
            playerBuoyancy += (float) inventoryWeight.cal_Buoyancy(player);
            if (!isCancel) {

                // The reference height depends on pose: 0.4 when method_20232 holds, 1.54 when
                // method_36455 is under 10, otherwise 1.78.
                double y = playerPosY;
                if(player.method_20232()) {
                    y += 0.4;
                }else if( player.method_36455()<10f){
                    y += 1.54;
                }else{
                    y += 1.78;
                }
                playerVelY = playerVelY + playerBuoyancy;
                if (y > surfaceY) {
                    // Above the surface, buoyancy is dropped and the player is pulled down a
                    // quarter of the gap: a reference at 65.0 with surface 64.2 gives -0.2.
                    playerVelY = (surfaceY - y) / 4;
                } else {
                    // Keeps the stored vertical speed but caps upward motion at the remaining
                    // distance, so the player cannot overshoot the surface.
                    playerVelY = playerVelY + Math.clamp(prevVec.field_1351, -100, surfaceY - y);
                }

                player.method_18800(prevVec.field_1352, playerVelY, prevVec.field_1350);
                // Sets field_6037 so the new velocity is applied this tick.
                player.field_6037 = true;
            }
        } else {
            player.method_5875(false);
        }
    }
    public static double find_surface(double surfaceY , class_1657 player){
        // step upwards until the block at surfaceY is no longer liquid
        for(;player.method_37908().method_8320(new class_2338((int)player.method_19538().method_10216(),(int)surfaceY,(int)player.method_19538().method_10215())).method_51176();surfaceY+=0.05){
        }
        // Sampling at surfaceY-0.05 reads the last block the loop was in, and adding its
        // method_20785 height minus 1 places the surface inside it: exiting at 64.0 with height
        // 0.9 gives 63.9.
        surfaceY = surfaceY + player.method_37908().method_8320(new class_2338((int)player.method_19538().method_10216(),(int)(surfaceY-0.05),(int)player.method_19538().method_10215())).method_26227().method_20785() - 1;
        return surfaceY;
    }
    public static boolean check_nerbyCancel(class_1657 player){
        boolean isCancel = false;
        // Checks the 3x3x3 block cube around the player; any block with method_51367 true cancels
        // the override.
        for (int cx = player.method_31477() - 1; cx <= player.method_31477() + 1; cx++) {
            for (int cy = player.method_31478() - 1; cy <= player.method_31478() + 1; cy++) {
                for (int cz = player.method_31479() - 1; cz <= player.method_31479() + 1; cz++) {
                    if (player.method_37908().method_8320(new class_2338(cx, cy, cz)).method_51367()) {
                        isCancel = true;
                    }
                }
            }
        }
        // A 1.5-sized box centered one block above the player; anything method_20743 returns for
        // it also cancels.
        class_238 boxCollide = class_238.method_30048(new class_243(player.method_19538().method_10216(), player.method_19538().method_10214() + 1, player.method_19538().method_10215()), 1.5, 1.5, 1.5);
        if (!player.method_37908().method_20743(player, boxCollide).isEmpty()) {
            isCancel = true;
        }
        return isCancel;
    }
}
