// Stand-in for Minecraft 1.21.1 (host): MapColor, a plain constant.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16000 = new class_3620();
}
