// Stand-in for Minecraft 1.21.1 (host): Entity, a position in a world, a vehicle and passengers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    final class_1937 world;
    private double x, y, z;
    public int field_6012;
    boolean swimming;
    class_1297 vehicle;
    final List<class_1297> passengers = new ArrayList<>();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public boolean method_5681() {
        return swimming;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    /** The player riding this entity, else null. */
    public class_1309 method_5642() {
        return passengers.isEmpty() || !(passengers.get(0) instanceof class_1657 player) ? null : player;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Riding here always succeeds and puts the rider at the mount's own coordinates, unlike
     * Minecraft, which checks whether riding is allowed and places the rider at the mount's
     * passenger offset.
     */
    void startRiding(class_1297 mount) {
        stopRiding();
        vehicle = mount;
        mount.passengers.add(this);
        setPos(mount.x, mount.y, mount.z);
    }

    void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
}
