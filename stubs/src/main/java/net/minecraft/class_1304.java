// Stand-in for Minecraft 1.21.1 (host): EquipmentSlot.
package net.minecraft;

public enum class_1304 {
    field_6173
}
