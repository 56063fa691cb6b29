// Stand-in for Minecraft 1.21.1 (host): ParticleTypes.
package net.minecraft;

public final class class_2398 {
    /**
     * Bare markers, unlike Minecraft, whose constants are registered particle types.
     */
    public static final class_2394 field_11211 = new class_2394() {};
    public static final class_2394 field_11240 = new class_2394() {};

    private class_2398() {}
}
