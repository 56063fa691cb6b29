// Stand-in for Minecraft 1.21.1 (host): SoundEvents; the ids are the stand-in's own.
package net.minecraft;

public final class class_3417 {
    public static final SoundEvent field_14616 = new SoundEvent(class_2960.method_60655("minecraft", "field_14616"));
    public static final SoundEvent field_14609 = new SoundEvent(class_2960.method_60655("minecraft", "field_14609"));

    private class_3417() {}
}
