// Stand-in for Fabric API's ClientPlayNetworking: the channels the joined server declared it receives on
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.class_2960;

public final class ClientPlayNetworking {
    /** Host side: the play channels that the joined server declared. */
    public static final Set<class_2960> serverChannels = new HashSet<>();

    public static boolean canSend(class_2960 channel) { return serverChannels.contains(channel); }
}
