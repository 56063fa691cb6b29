// Stand-in for Minecraft 1.21.1 (host): the vanilla items a run needs, and an item for each
// vanilla block but air.
package net.minecraft;

public final class Items {
    public static final class_1792 WHEAT = register("wheat", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BRICK = register("brick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 STICK = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 IRON_SHOVEL =
            register("iron_shovel", new class_1821(new class_1792.class_1793().maxDamage(250)));

    static {
        class_2248 air = class_2246.AIR;
        // Every block but air gets a plain block item here; vanilla gives some blocks none.
        class_7923.field_41175.byId.forEach((id, block) -> {
            if (block != air) {
                class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
            }
        });
    }

    private Items() {}

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }
}
