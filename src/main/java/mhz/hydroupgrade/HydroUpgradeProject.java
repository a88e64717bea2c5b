/*
 * Registers the mod's start-up with Fabric. onInitialize loads the configuration, registers the
 * client compatibility check, runs mechanics.run, and logs once all three have returned.
 */
package mhz.hydroupgrade;

import mhz.hydroupgrade.Utils.compatibleCheck;
import mhz.hydroupgrade.config.Config;
import mhz.hydroupgrade.mechanics.mechanics;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HydroUpgradeProject implements ModInitializer {
    public static final String MOD_ID = "hydroupgradeproject";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Channel id that compatibleCheck.isServerModPresent passes to ClientPlayNetworking.canSend to
     * tell whether a remote server has this mod.
     */
    public static final class_2960 HANDSHAKE_ID =
            class_2960.method_43902(MOD_ID, "handshake");

    @Override
    public void onInitialize() {
        Config.load();
        compatibleCheck.check();
        mechanics.run();
        LOGGER.info("HydroUpgrade Started!");
    }
}
