// Stand-in for Minecraft 1.21.1 (host): ActionResult.
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, PASS;

    public static final class_1269 field_5811 = PASS;

    /** SUCCESS when the hand swings, else CONSUME. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? SUCCESS : CONSUME;
    }
}
