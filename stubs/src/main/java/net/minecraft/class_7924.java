// Stand-in for Minecraft 1.21.1 (host): RegistryKeys.
package net.minecraft;

public final class class_7924 {
    public static final RegistryKey<class_2248> field_41254 = new RegistryKey<>("block");
    public static final RegistryKey<class_1792> field_41197 = new RegistryKey<>("item");
    public static final RegistryKey<class_1299<?>> field_41266 = new RegistryKey<>("entity_type");

    private class_7924() {}
}
