// Stand-in for Minecraft's PlayerEntity (with the Entity and LivingEntity members the mod calls): plain fields the host sets
package net.minecraft;

import java.util.UUID;

public class class_1657 {
    public final UUID uuid = UUID.randomUUID();
    public final class_1937 world;
    public final class_1661 inventory = new class_1661();
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037;
    public float health = 20f, pitch;
    public int air = 300;
    public boolean creative, swimming, noGravity;

    public class_1657(class_1937 world) {
        this.world = world;
        world.players.add(this);
    }

    public UUID method_5667() { return uuid; }
    public class_243 method_19538() { return pos; }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public class_1937 method_37908() { return world; }
    public int method_5669() { return air; }
    public void method_5855(int air) { this.air = air; }
    public boolean method_20232() { return swimming; }
    public float method_36455() { return pitch; }
    public int method_31477() { return (int) Math.floor(pos.field_1352); }
    public int method_31478() { return (int) Math.floor(pos.field_1351); }
    public int method_31479() { return (int) Math.floor(pos.field_1350); }
    public class_1661 method_31548() { return inventory; }
    public boolean method_7337() { return creative; }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    /**
     * Takes the full amount off health and always returns true, whereas Minecraft's damage also
     * weighs armor and invulnerability and can return false.
     */
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        return true;
    }

    /** isSubmergedInWater: the block at eye height is liquid. */
    public boolean method_5816() {
        return world.method_8320(new class_2338(method_31477(), (int) Math.floor(pos.field_1351 + 1.62), method_31479())).method_51176();
    }

    /** Host side: the player's 0.6 x 1.8 bounding box. */
    public class_238 box() {
        return class_238.method_30048(new class_243(pos.field_1352, pos.field_1351 + 0.9, pos.field_1350), 0.6, 1.8, 0.6);
    }
}
