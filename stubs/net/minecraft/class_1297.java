// Stand-in for Minecraft: Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;

    public final class_1299<?> type;
    public class_1937 world;
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public float headYaw;
    public float bodyYaw;
    public boolean onGround;
    public boolean sneaking;
    public boolean invulnerable;
    public boolean removed;
    private class_243 velocity = class_243.field_1353;
    private final UUID uuid = UUID.randomUUID();
    private final int id = nextId++;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    protected final class_2945 field_6011;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /**
     * Ticking only counts age, whereas the game's base tick also handles fire, water and portals.
     */
    public void method_5773() {
        field_6012++;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Passengers move at once to the vehicle's top (y plus type height), whereas the game places
     * them by attachment points during its tick.
     */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        for (class_1297 passenger : passengers) {
            passenger.method_5814(x, y + type.height, z);
        }
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public class_238 method_5829() {
        double half = type.width / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public double method_5858(class_1297 other) {
        return other.method_73189().method_1020(method_73189()).method_1027();
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5847(float headYaw) {
        this.headYaw = headYaw;
    }

    public void method_5636(float bodyYaw) {
        this.bodyYaw = bodyYaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        this.velocity = new class_243(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    // Adds the vector to the position; a downward move stops on top of a non-air block.
    public void method_5784(class_1313 type, class_243 movement) {
        double nextY = y + movement.field_1351;
        onGround = false;
        if (movement.field_1351 <= 0.0
                && !world.method_8320(class_2338.method_49637(x + movement.field_1352, nextY - 1.0E-4, z + movement.field_1350)).method_26215()) {
            nextY = Math.floor(nextY - 1.0E-4) + 1.0;
            onGround = true;
            velocity = new class_243(velocity.field_1352, 0.0, velocity.field_1350);
        }
        method_5814(x + movement.field_1352, nextY, z + movement.field_1350);
    }

    public boolean method_24828() {
        return onGround;
    }

    public double method_7490() {
        return 0.08;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    public void method_5650(class_5529 reason) {
        removed = true;
        method_5848();
        world.entities.remove(this);
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    /**
     * A rider that already has a vehicle is refused, whereas the game dismounts it first.
     */
    public boolean method_5804(class_1297 entity) {
        if (vehicle != null || !entity.method_5818(this)) {
            return false;
        }
        vehicle = entity;
        entity.passengers.add(this);
        entity.method_5814(entity.x, entity.y, entity.z);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    public List<class_1297> method_5685() {
        return passengers;
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public class_1309 method_5642() {
        return null;
    }

    public boolean method_5794(class_1297 other) {
        return other == vehicle || passengers.contains(other) || (vehicle != null && vehicle == other.vehicle);
    }

    public boolean method_30949(class_1297 other) {
        return true;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5753() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    // Host: saves the entity's own data into a view, and loads it back.
    public void save(class_11372 view) {
        method_5652(view);
    }

    public void load(class_11368 view) {
        method_5749(view);
    }

    public enum class_5529 {
        KILLED,
        DISCARDED
    }
}
