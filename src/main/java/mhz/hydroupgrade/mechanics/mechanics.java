/*
 * Registers four callbacks that drive the mod's mechanics. The client tick stores the player's
 * velocity, and the server tick reads it back through surfaceLimiter and runs the enabled
 * mechanics per player. The HUD callback draws a gauge from the lung difference that the server
 * side stored, and disconnect clears per-player data, so playerDataStorage is the state shared
 * between the sides.
 */
package mhz.hydroupgrade.mechanics;

import mhz.hydroupgrade.Utils.compatibleCheck;
import mhz.hydroupgrade.Utils.playerDataStorage;
import mhz.hydroupgrade.Utils.renderUtils;
import mhz.hydroupgrade.config.Config;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public class mechanics {
  /**
   * Vertical offset of the HUD gadget that eases toward 0 while method_5816 holds for the client
   * player, and toward 32+|gadget_pos_y| otherwise.
   */
  public static int GadgetPos = 0;
    public static void run(){
        if (!compatibleCheck.isClient()) return; // the mechanics run on the client's integrated server
        class_310 client =  class_310.method_1551();
        ClientTickEvents.END_CLIENT_TICK.register( (minecraftClient)-> {
                class_1657 player = minecraftClient.field_1724;
                if (minecraftClient.field_1724 != null && Config.get().isEnable && Config.isCompatible){
                    playerDataStorage.storePlayerVelocity(player);
                }
        });
        ServerTickEvents.START_SERVER_TICK.register(server->{
            if(Config.isCompatible) {
                // Mechanics only run when this client owns a server, so players on remote servers
                // are not affected.
                boolean isLocalServer = client.method_1576() != null;
                for (class_3222 player : server.method_3760().method_14571()) {
                    if (isLocalServer && Config.get().isEnable && !player.method_7337()) {
                        if(Config.get().surfaceLimiter_isEnable) {
                            surfaceLimiter.run(player);
                        }else{
                            // With the limiter off, clears the method_5875 flag that
                            // surfaceLimiter sets, so it does not stay on.
                            if (player.method_5740()){player.method_5875(false);}
                        }
                        if(Config.get().depthPressure_isEnable) {
                            depthPressure.run(player);
                        }
                        if(Config.get().lungPressure_isEnable) {
                            lungPressureDifference.run(player);
                        }
                    }
                    // Players with method_7337 true skip every mechanic, and this clears their
                    // flag even when the mod is disabled.
                    if (player.method_7337() && player.method_5740()){
                        player.method_5875(false);
                    }
                }
            }

        });
        HudRenderCallback.EVENT.register((context, tickDelta)->{
            if(client.field_1724 != null && Config.get().isEnable && Config.isCompatible && !client.field_1724.method_7337())
            {
                if(client.field_1724.method_5816()){
                    // Integer division makes each step an eighth of the gap, and it stops moving
                    // once the gap is under 8: from 0 toward 40 it steps by 5, then 4, and so on.
                    GadgetPos += (0-GadgetPos)/8;
                }else{
                    GadgetPos += ((32+Math.abs(Config.get().gadget_pos_y))-GadgetPos)/8;
                }
                if(Config.get().gadget_enable) {
                    Integer X = (context.method_51421() / 2) + Config.get().gadget_pos_x;
                    Integer Y = (context.method_51443()) + Config.get().gadget_pos_y + GadgetPos;
                    // Maps the stored difference onto sprite indices 0 to 6: a difference of 2
                    // with maxDif 4 gives round(0.5*6)=3; 0 draws no overlay.
                    Integer pressureVal = (int) Math.round(Math.clamp((playerDataStorage.getStoredPlayerLungPressureVal(client.field_1724) / Config.get().lungPressure_maxDif) * 6, 0, 6));
                    renderUtils.drawSprite(context, "diving_gadget_base", X, Y, 1f, 0f);
                    if (pressureVal > 0) {
                        renderUtils.drawSprite(context, "diving_gadget_lungpressure_" + pressureVal, X - 7, Y - 8, 1f, 0f);
                    }
                    Integer waterSurface = Config.get().waterSurface;
                    Integer maxDepth = Config.get().depthPressure_depthStep;
                    // Depth from 0 to depthPressure_depthStep maps to 0 to 270, passed shifted by
                    // 135, so it spans -135 to 135; depth 4 with step 8 gives 135, passed as 0.
                    Float depthBar = (float) (Math.clamp(waterSurface - client.field_1724.method_19538().method_10214(), 0.0, maxDepth) / maxDepth * 270.0);
                    renderUtils.drawSprite(context, "diving_gadget_depth_pointer", X - 7, Y + 5.5f, 1f, depthBar - 135f);
                }
        }});

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.field_14140;
            // Drops the player's stored data so values don't carry over when they reconnect.
            playerDataStorage.removePlayer(player);
        });
    }

}
