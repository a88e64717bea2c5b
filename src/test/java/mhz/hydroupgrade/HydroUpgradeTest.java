/*
 * Runs the mod's features through the stub game the way the game would drive them. boot() starts
 * the loader once with stderr captured and keeps the config file it wrote. Before each test,
 * join() deletes and reloads the config, builds a fresh server and player in the dive world at
 * y=50, and joins the shared client to that server. Tests then move the player with at(), fire the
 * mod's listeners with client.tick(), client.join() and client.renderHud(), and check health, air,
 * velocity, gravity, HUD draws and the config file. Config is static, so a test's edits to
 * Config.get() last only until the next join() reloads it.
 */
package mhz.hydroupgrade;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import example.dive;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import mhz.hydroupgrade.Utils.compatibleCheck;
import mhz.hydroupgrade.Utils.playerDataStorage;
import mhz.hydroupgrade.config.Config;
import mhz.hydroupgrade.mechanics.mechanics;
import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each feature run as the game runs it: the loader stand-in starts the mod once, then client ticks, frames and joins
class HydroUpgradeTest {
    /**
     * A relative path, so it resolves against the working directory. Both boot() and join() delete
     * it before the mod loads.
     */
    static final Path CONFIG = Path.of("config/hydroUpgrade.json");
    /**
     * Receives everything written to System.err during the loader boot, including the mod's start
     * message.
     */
    static final ByteArrayOutputStream bootLog = new ByteArrayOutputStream();
    /**
     * A single client shared by all tests; each join() replaces its player and server.
     */
    static final class_310 client = class_310.method_1551();
    /**
     * The file as it stood right after boot, read before any join() deletes it.
     */
    static String bootConfig;
    MinecraftServer server;
    class_3222 player;

    @BeforeAll
    static void boot() throws Exception {
        // Without this, a file left over from an earlier run would be read instead of a freshly
        // written default.
        Files.deleteIfExists(CONFIG);
        PrintStream err = System.err;
        // Autoflush is on so every print reaches bootLog at once.
        System.setErr(new PrintStream(bootLog, true));
        try {
            FabricLoader.boot(EnvType.CLIENT);
        } finally {
            // Restored in finally so that output after boot, even after a failed boot, goes to the
            // real stderr.
            System.setErr(err);
        }
        // Must be read here, since each join() deletes the file.
        bootConfig = Files.readString(CONFIG);
    }

    @BeforeEach
    void join() throws Exception {
        Files.deleteIfExists(CONFIG);
        Config.load();
        server = new MinecraftServer();
        // In this world, water fills y=1 to 61 over stone at y=0, for x and z from -2 to 2.
        player = new class_3222(dive.world());
        // y=50 is 12 blocks under the surface at 62, well inside the water.
        at(50);
        // A non-null server makes this an integrated-server join, so each client.tick() also ticks
        // this server.
        client.join(player, server);
    }

    void at(double y) {
        // Replaces only the position and leaves the velocity as it was.
        player.pos = new class_243(0.5, y, 0.5);
    }

    // ---------------------------------------------------- Start and config file
    @Test
    void startLoadsConfigAndLogs() {
        assertTrue(bootLog.toString().contains("HydroUpgrade Started!"));
        JsonObject json = JsonParser.parseString(bootConfig).getAsJsonObject();
        // Defaults written when no file existed at boot.
        assertEquals(62, json.get("waterSurface").getAsInt());
        assertEquals(32, json.get("depthPressure_depthStep").getAsInt());
    }

    @Test
    void configFileValuesAreUsedAndEmptyOrBrokenFileGivesDefaults() throws Exception {
        // The file sets only waterSurface, so every other field keeps its default, as the depth
        // step check below shows.
        Files.writeString(CONFIG, "{\"waterSurface\": 100}");
        Config.load();
        // With the surface at 100, y=60 lies 40 below it, which is past one default depth step of
        // 32; one tick leaves 19.5 health.
        at(60);
        client.tick();
        assertEquals(19.5f, player.health);
        assertEquals(32, Config.get().depthPressure_depthStep);

        // An empty file falls back to the defaults.
        Files.writeString(CONFIG, "");
        Config.load();
        assertEquals(62, Config.get().waterSurface);

        // The closing brace is missing, so parsing fails and the defaults are used.
        Files.writeString(CONFIG, "{\"waterSurface\": 100");
        Config.load();
        assertEquals(62, Config.get().waterSurface);
    }

    // ---------------------------------------------------- Join check
    @Test
    void joinSetsCompatibilityAndMechanicsObeyIt() {
        // With the flag forced off, a tick leaves gravity on even though the player is under
        // water.
        Config.isCompatible = false;
        client.tick();
        assertFalse(player.noGravity);

        // A null server means a remote join. Because the server declared no handshake channel, the
        // mod is marked incompatible.
        client.join(player, null);
        assertTrue(compatibleCheck.isRemoteServer());
        assertFalse(compatibleCheck.isIntegratedServer());
        assertFalse(Config.isCompatible);

        // a remote server with the mod receives on its handshake channel
        ClientPlayNetworking.serverChannels.add(HydroUpgradeProject.HANDSHAKE_ID);
        client.join(player, null);
        // Cleared at once so that later joins in this test do not see the channel.
        ClientPlayNetworking.serverChannels.clear();
        assertTrue(Config.isCompatible);

        // Rejoining the integrated server recomputes the flag as true, and the next tick floats
        // the player again.
        client.join(player, server);
        assertTrue(compatibleCheck.isIntegratedServer());
        client.tick();
        assertTrue(player.noGravity);
    }

    // ---------------------------------------------------- Surface limiter
    @Test
    void surfaceLimiterFloatsSubmergedPlayer() {
        // x and z must come back unchanged. Only y gets the 0.005 lift, so -0.1 becomes -0.095.
        player.method_18800(0.1, -0.1, 0.2);
        client.tick();
        assertTrue(player.noGravity);
        assertTrue(player.field_6037);
        assertEquals(0.1, player.velocity.field_1352);
        assertEquals(0.005 - 0.1, player.velocity.field_1351, 1e-9);
        assertEquals(0.2, player.velocity.field_1350);
    }

    @Test
    void surfaceLimiterBranches() {
        // near the stone floor, or beside another player, the velocity is left alone
        at(1);
        // y=1 is just above the stone floor at y=0.
        player.method_18800(0, -0.1, 0);
        client.tick();
        assertEquals(-0.1, player.velocity.field_1351);
        at(50);
        // This second player's box overlaps the first one's.
        new class_3222(player.world).pos = new class_243(0.5, 50.5, 0.5);
        client.tick();
        assertEquals(-0.1, player.velocity.field_1351);
        // Gravity stays off even though the velocity was left alone.
        assertTrue(player.noGravity);

        // out of the water, limiter disabled, or creative: gravity comes back
        at(70);
        client.tick();
        assertFalse(player.noGravity);
        at(50);
        // Set first so that the check proves the tick turned it off.
        player.noGravity = true;
        Config.get().surfaceLimiter_isEnable = false;
        client.tick();
        assertFalse(player.noGravity);
        Config.get().surfaceLimiter_isEnable = true;
        player.noGravity = true;
        player.creative = true;
        client.tick();
        assertFalse(player.noGravity);
    }

    @Test
    void surfaceLimiterPullsHeadDownToSurface() {
        // The expected y velocity is (61.9 - 62.08) / 4 = -0.045, with a tolerance of 0.015.
        at(60.3);
        player.pitch = 20f;
        client.tick();
        assertEquals((61.9 - 62.08) / 4, player.velocity.field_1351, 0.015);
    }

    // ---------------------------------------------------- Inventory weight
    @Test
    void inventoryWeightChangesBuoyancy() {
        // Each row gives a translation key, a max stack size (the count is always 1), and the
        // expected change to y velocity on top of the 0.005 lift. For example, iron gives
        // -(2.5)/192 ≈ -0.0130, so y ends at about -0.0080.
        Object[][] stacks = {
                {"block.minecraft.iron_block", 64, -(1 + 1.5) / 192},
                {"block.minecraft.gold_block", 64, -0.02},
                {"block.minecraft.diamond_block", 64, -(1 + 1.7) / 192},
                {"block.minecraft.oak_wood", 64, (1.5 - 1) / 192},
                {"item.minecraft.diamond_chestplate", 1, -(1.0 / 24) / 192}};
        for (Object[] stack : stacks) {
            // Slot 0 is overwritten each round, so only one stack weighs at a time.
            player.inventory.slots[0] = new class_1799((String) stack[0], 1, (int) stack[1]);
            // Zeroing the velocity first makes the result just the lift plus the weight.
            player.method_18800(0, 0, 0);
            client.tick();
            assertEquals(0.005 + (double) stack[2], player.velocity.field_1351, 1e-9, (String) stack[0]);
        }
        // The chestplate is still in slot 0, yet only the bare 0.005 lift remains.
        Config.get().inventoryWeight_isEnable = false;
        player.method_18800(0, 0, 0);
        client.tick();
        assertEquals(0.005, player.velocity.field_1351, 1e-9);
    }

    // ---------------------------------------------------- Depth pressure
    @Test
    void depthPressureDamagesBelowOneStepWithCooldown() {
        // Turned off so that only depth pressure can change health.
        Config.get().lungPressure_isEnable = false;
        // y=31 is 31 below the surface, less than the step of 32, so there is no damage.
        at(31);
        client.tick();
        assertEquals(20f, player.health);
        // y=20 is 42 below. Fifteen ticks cost one half-heart and the sixteenth costs the next, so
        // the hits are spaced by a cooldown.
        at(20);
        for (int tick = 0; tick < 15; tick++) client.tick();
        assertEquals(19.5f, player.health);
        client.tick();
        assertEquals(19f, player.health);
    }

    // ---------------------------------------------------- Lung pressure
    @Test
    void suddenDepthChangeHurtsLungs() {
        // This first tick at y=50 records the starting lung state.
        client.tick();
        at(49);
        // A drop of one block does no harm.
        client.tick();
        assertEquals(20f, player.health);
        at(43);
        // A drop of six blocks in one tick costs half a heart and lowers air to 298.
        client.tick();
        assertEquals(19.5f, player.health);
        assertEquals(298, player.air);
    }

    // ---------------------------------------------------- Disconnect
    @Test
    void disconnectDropsStoredData() {
        player.method_18800(0, -0.1, 0);
        // This tick stores the -0.1 velocity and the y=50 lung value for the player.
        client.tick();
        server.disconnect(player);
        player.method_18800(0, 0.3, 0);
        at(40);
        // Once the stored data is dropped, the getters return the player's current velocity object
        // and current y of 40, not the stored values.
        assertSame(player.velocity, playerDataStorage.getStoredPlayerVelocity(player));
        assertEquals(40.0, playerDataStorage.getStoredPlayerLungPressure(player));
    }

    // ---------------------------------------------------- HUD
    @Test
    void hudDrawsDivingGadget() {
        at(57);
        // Ticks at 57 and then 54 set the depth and lung state that the gadget shows.
        client.tick();
        at(54);
        client.tick();
        List<class_332.draw> draws = client.renderHud(427, 240).draws;
        // The gadget's center row sits 28 above the bottom of the 240-high screen, shifted by
        // GadgetPos.
        float y = 240 - 28 + mechanics.GadgetPos;
        // The draws are compared as records, in order: base, lung indicator, depth pointer.
        assertEquals(List.of(
                new class_332.draw(sprite("diving_gadget_base"), 48, 48, 329f, y, 0f),
                new class_332.draw(sprite("diving_gadget_lungpressure_4"), 16, 16, 322f, y - 8, 0f),
                new class_332.draw(sprite("diving_gadget_depth_pointer"), 16, 16, 322f, y + 5.5f, -67.5f)), draws);

        Config.get().gadget_enable = false;
        // With the gadget turned off, the frame draws nothing.
        assertTrue(client.renderHud(427, 240).draws.isEmpty());
        Config.get().gadget_enable = true;
        player.creative = true;
        // In creative mode, the frame also draws nothing.
        assertTrue(client.renderHud(427, 240).draws.isEmpty());
    }

    static class_2960 sprite(String name) {
        // Textures live under the mod's namespace at textures/gui/<name>.png.
        return class_2960.method_43902("hydroupgradeproject", "textures/gui/" + name + ".png");
    }

    // ---------------------------------------------------- Config screen
    @Test
    void configScreenFromModMenuSaves() throws Exception {
        // Takes the first "modmenu" entrypoint the loader registered.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
        // Entries are found by category title and entry title.
        screen.<Integer>entry("General", "Water Surface").value = 70;
        screen.<Integer>entry("Depth Pressure", "Depth Pressure Step").value = 16;
        // Saving runs every save consumer and then the saving runnable, which both writes the file
        // and updates the live Config, as the checks below confirm.
        assertTrue(screen.save());
        JsonObject json = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        assertEquals(70, json.get("waterSurface").getAsInt());
        assertEquals(16, json.get("depthPressure_depthStep").getAsInt());
        assertEquals(70, Config.get().waterSurface);
        assertEquals(16, Config.get().depthPressure_depthStep);

        String saved = Files.readString(CONFIG);
        // Zero is outside the step's bounds, so the whole save is refused. The valid water surface
        // change is not applied either, and the file stays as it was.
        screen.<Integer>entry("Depth Pressure", "Depth Pressure Step").value = 0;
        screen.<Integer>entry("General", "Water Surface").value = 80;
        assertFalse(screen.save());
        assertEquals(saved, Files.readString(CONFIG));
    }
}
