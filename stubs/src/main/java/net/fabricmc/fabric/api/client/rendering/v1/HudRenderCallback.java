// Stand-in for Fabric API's HudRenderCallback
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(ls -> (context, tickDelta) -> ls.forEach(l -> l.onHudRender(context, tickDelta)));

    void onHudRender(class_332 context, float tickDelta);
}
