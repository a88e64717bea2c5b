// Stand-in for Minecraft's MinecraftClient: a client tick fires END_CLIENT_TICK then ticks the integrated server,
// a HUD frame fires HudRenderCallback, a join fires JOIN
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.InputStream;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    private MinecraftServer server;

    public static class_310 method_1551() { return INSTANCE; }

    /** The integrated server; null on a remote server. */
    public MinecraftServer method_1576() { return server; }

    /** The resource manager: the mod's assets on the classpath. */
    public class_3300 method_1478() {
        return id -> {
            String path = "assets/" + id.namespace() + "/" + id.path();
            InputStream in = class_310.class.getClassLoader().getResourceAsStream(path);
            if (in == null) throw new FileNotFoundException(path);
            return in;
        };
    }

    /** Host side: joins the player to the integrated server, or to a remote one when server is null. */
    public void join(class_3222 player, MinecraftServer server) {
        this.server = server;
        if (server != null) server.method_3760().players.add(player);
        field_1724 = player;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        if (server != null) server.tick();
    }

    /** Host side: renders one HUD frame of this scaled size and hands back what was drawn. */
    public class_332 renderHud(int width, int height) {
        class_332 context = new class_332(width, height);
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1f);
        return context;
    }
}
