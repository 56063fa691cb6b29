// Stand-in for Minecraft 1.21.1 (host): Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public double method_1025(class_243 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
