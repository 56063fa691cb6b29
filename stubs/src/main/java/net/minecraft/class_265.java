// Stand-in for Minecraft 1.21.1 (host): VoxelShape, here one box in block units.
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}
