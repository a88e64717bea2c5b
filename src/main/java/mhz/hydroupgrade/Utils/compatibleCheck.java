/*
 * Decides on the client, at each server join, whether the mod's features may run, and records the
 * answer in the static Config.isCompatible. check registers one join listener at start-up. On
 * every join that listener classifies the server as integrated or remote and asks
 * isServerModPresent, so the flag always reflects the latest connection. Only a remote server that
 * cannot receive on HANDSHAKE_ID sets it to false.
 */
package mhz.hydroupgrade.Utils;

import com.mojang.text2speech.Narrator;

import mhz.hydroupgrade.HydroUpgradeProject;
import mhz.hydroupgrade.config.Config;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class compatibleCheck {

    public static boolean isClient() {
        return FabricLoader.getInstance()
                .getEnvironmentType() == EnvType.CLIENT;
    }

    public static boolean isServer() {
        return FabricLoader.getInstance()
                .getEnvironmentType() == EnvType.SERVER;
    }

    public static boolean isIntegratedServer() {
        // The && short-circuits, so class_310.method_1551 is reached only in a client environment.
        // Integrated and remote differ only in whether method_1576 returns null.
        return isClient() && class_310.method_1551().method_1576() != null;
    }

    public static boolean isRemoteServer() {
        return isClient() && class_310.method_1551().method_1576() == null;
    }

    public static boolean isServerModPresent() {
        // a remote server has the mod when it receives on the mod's handshake channel
        if (isRemoteServer()) {
            return ClientPlayNetworking.canSend(HydroUpgradeProject.HANDSHAKE_ID);
        }
        // Outside a remote connection the answer comes from the local Fabric loader checking
        // MOD_ID.
        return FabricLoader.getInstance()
                .isModLoaded(HydroUpgradeProject.MOD_ID);
    }

    public static void check() {
        if (!isClient()) return; // the join event is client-only
        // ---------------------------------
        // Check on join
        // ---------------------------------
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            boolean isIntegrated = isIntegratedServer();
            boolean isRemote = isRemoteServer();
            boolean serverHasMod = isServerModPresent();

            System.out.println("Integrated server " + isIntegrated);
            System.out.println("Remote server " + isRemote);
            System.out.println("Server has mod " + serverHasMod);

            // Example: joining a remote server that lacks the handshake channel gives isRemote
            // true and serverHasMod false, so features turn off. A single-player world gives
            // isRemote false, so they turn on.
            if (isRemote && !serverHasMod) {
                Narrator.LOGGER.info("Mod disabled due to server incompatibility.");
                disableModFeatures();
            } else {
                Narrator.LOGGER.info("Server compatible with mod.");
                enableModFeatures();
            }
        });

    }

    // ---------------------------------
    // Feature control methods
    // ---------------------------------
    private static void disableModFeatures() {
        Config.isCompatible = false;
    }

    private static void enableModFeatures() {
        Config.isCompatible = true;
    }
}
