// Start example, the host's part: boots the Fabric Loader stand-in as a client, dives a player, opens the config screen
package example;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.clothconfig2.api.ClothConfigScreen;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

public class dive {

    /** Water up to the surface at y=62 over a stone floor at y=0. */
    public static class_1937 world() {
        class_1937 world = new class_1937();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.blocks.put(new class_2338(x, 0, z), class_2680.STONE);
                for (int y = 1; y < 62; y++) {
                    world.blocks.put(new class_2338(x, y, z), class_2680.WATER);
                }
            }
        }
        return world;
    }

    public static void main(String[] args) throws Exception {
        FabricLoader.boot(EnvType.CLIENT);
        class_310 client = class_310.method_1551();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(world());
        player.inventory.slots[0] = new class_1799("block.minecraft.iron_block", 8, 64);
        player.inventory.slots[1] = new class_1799("item.minecraft.diamond_chestplate", 1, 1);
        player.inventory.slots[2] = new class_1799("block.minecraft.oak_wood", 16, 64);
        player.pos = new class_243(0.5, 62, 0.5);
        client.join(player, server);

        for (int step = 0; step <= 10; step++) {
            player.pos = new class_243(0.5, 62 - 4 * step, 0.5);
            client.tick();
            System.out.printf("step %d: y=%.1f health=%.1f air=%d velocityY=%.4f noGravity=%b%n", step,
                    player.pos.field_1351, player.health, player.air, player.velocity.field_1351, player.noGravity);
            if (step % 5 == 0) {
                for (class_332.draw draw : client.renderHud(427, 240).draws) {
                    System.out.println("  HUD " + draw);
                }
            }
        }
        server.disconnect(player);

        // the config button of Mod Menu
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
        screen.<Integer>entry("General", "Water Surface").value = 64;
        System.out.println("saved: " + screen.save() + ", waterSurface in config/hydroUpgrade.json: "
                + JsonParser.parseString(Files.readString(Path.of("config/hydroUpgrade.json"))).getAsJsonObject().get("waterSurface"));
    }
}
