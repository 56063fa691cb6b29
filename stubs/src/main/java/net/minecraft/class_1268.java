// Stand-in for Minecraft 1.21.1 (host): Hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND, OFF_HAND
}
