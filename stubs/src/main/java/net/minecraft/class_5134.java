// Stand-in for Minecraft 1.21.1 (host): EntityAttributes.
package net.minecraft;

public final class class_5134 {
    /**
     * A plain object, where Minecraft holds a registry entry.
     */
    public static final EntityAttribute field_23719 = new EntityAttribute(class_2960.method_60655("minecraft", "generic.movement_speed"));

    private class_5134() {}
}
