// Stand-in for Fabric API's ClientPlayConnectionEvents
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(ls -> (handler, sender, client) -> ls.forEach(l -> l.onPlayReady(handler, sender, client)));

    public interface Join {
        /**
         * These are plain Objects here; Fabric API types them as the network handler and packet
         * sender.
         */
        void onPlayReady(Object handler, Object sender, class_310 client);
    }
}
