/*
 * Keeps per-player values in static maps keyed by the player's method_5667, shared by every caller
 * in the process: a stored velocity, two lung-pressure values and a damage cooldown. Each getter
 * has its own fallback for a player with nothing stored. Cooldowns count down only when tick is
 * called, and removePlayer drops the velocity and lung-pressure entries of the given player.
 */
package mhz.hydroupgrade.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class playerDataStorage {

    private static final Map<UUID, class_243> PlayerVelocity = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Object, Double> PlayerLungPressure = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Object, Double> PlayerLungPressureVal = new ConcurrentHashMap<>();

    // ---------------------------------------------------- Player Velocity
    public static void storePlayerVelocity (class_1657 player) {
        PlayerVelocity.put(player.method_5667(), player.method_18798());
    }

    /**
     * Returns the last stored velocity, or the player's current method_18798 when none has been
     * stored yet.
     */
    public static class_243 getStoredPlayerVelocity (class_1657 player) {
        if (PlayerVelocity.get(player.method_5667()) != null) {
            return PlayerVelocity.get(player.method_5667());
        } else {
            return player.method_18798();
        }
    }

    // ---------------------------------------------------- Lung Pressure
    public static void storePlayerLungPressure (class_1657 player, Double val) {
        PlayerLungPressure.put(player.method_5667(), val);
    }

    public static Double getStoredPlayerLungPressure(class_1657 player) {
        if (PlayerLungPressure.get(player.method_5667()) != null) {
            return PlayerLungPressure.get(player.method_5667());
        } else {
            // The first read for a player seeds the map with method_10214 of method_19538. Later
            // reads therefore return that stored value, not the live one, until something stores a
            // new value.
            storePlayerLungPressure(player, player.method_19538().method_10214());
            return player.method_19538().method_10214();
        }
    }

    // ---------------------------------------------------- Lung Pressure Val
    public static void storePlayerLungPressureVal (class_1657 player, Double val) {
        PlayerLungPressureVal.put(player.method_5667(), val);
    }

    public static Double getStoredPlayerLungPressureVal(class_1657 player) {
        if (PlayerLungPressureVal.get(player.method_5667()) != null) {
            return PlayerLungPressureVal.get(player.method_5667());
        } else {
            // Unlike the lung-pressure getter, this 0.0 default is returned without being stored.
            return 0.0;
        }
    }

    // ---------------------------------------------------- Hurt Cooldown
    private static final Map<UUID, Integer> cooldowns = new HashMap<>();

    /**
     * Damage is allowed when no cooldown was ever set or the counter is at or below zero. For
     * example, setCooldown(p, 20) followed by 20 tick calls brings it to 0.
     */
    public static boolean canDamage(class_1657 player) {
        return !cooldowns.containsKey(player.method_5667())
                || cooldowns.get(player.method_5667()) <= 0;
    }

    public static void setCooldown(class_1657 player, int ticks) {
        cooldowns.put(player.method_5667(), ticks);
    }

    public static void tick() {
        // Replacing the value of an existing key is not a structural change to a HashMap, so this
        // loop does not throw ConcurrentModificationException. Counters keep decreasing below zero
        // on each call.
        for (UUID id : cooldowns.keySet()) {
            cooldowns.put(id, cooldowns.get(id) - 1);
        }
    }
    // ---------------------------------------------------- Clean up
    public static void removePlayer(class_3222 player) {
        PlayerVelocity.remove(player.method_5667());
        PlayerLungPressure.remove(player.method_5667());
    }
}
