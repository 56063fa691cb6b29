// Stand-in for Minecraft 1.21.1 (host): ItemGroups, the creative tab keys.
package net.minecraft;

public final class class_7706 {
    public static final class_2960 field_40195 = class_2960.method_60655("minecraft", "building_blocks");

    private class_7706() {}
}
