// Stand-in for Minecraft's World: the blocks and players that the host sets
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1657> players = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    /**
     * A new instance on each call, whereas Minecraft's World returns one shared instance.
     */
    public class_8109 method_48963() {
        return new class_8109();
    }

    public List<class_1657> method_20743(class_1657 except, class_238 box) {
        return players.stream().filter(p -> p != except && box.intersects(p.box())).toList();
    }
}
