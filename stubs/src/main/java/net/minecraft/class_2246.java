// Stand-in for Minecraft 1.21.1 (host): Blocks, the few vanilla blocks a run needs.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(class_4970.class_2251.method_9637().nonSolid()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()));
    /**
     * A plain full block here, unlike Minecraft's lower dirt path, which turns to dirt under a
     * solid block.
     */
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 OAK_FENCE_GATE = register("oak_fence_gate", new class_2349(class_4970.class_2251.method_9637()));
    public static final class_2248 TORCH = register("torch", new class_2248(class_4970.class_2251.method_9637().nonSolid()));
    public static final class_2248 WHITE_CONCRETE_POWDER =
            register("white_concrete_powder", new class_2248(class_4970.class_2251.method_9637()));

    private class_2246() {}

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }
}
