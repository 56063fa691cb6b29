// Stand-in for Minecraft 1.21.1 (host): Block, with the overridable behaviour the mod uses.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return new MapCodec<>(factory);
    }

    public MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected boolean method_9526(class_2680 state) {
        return false;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(0, 0, 0, 16, 16, 16);
    }

    /**
     * Ignores the navigation type; Minecraft decides WATER by the state's fluid.
     */
    protected boolean method_9516(class_2680 state, class_10 type) {
        return !state.method_51367();
    }

    /** A box in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    /** Moves the entities inside pos on top of it before the block there becomes {@code to}. */
    public static class_2680 method_9582(class_2680 from, class_2680 to, class_1936 world, class_2338 pos) {
        // Unlike Minecraft, which lifts only entities that the new collision shape overlaps, and
        // only by that overlap, this moves any entity whose block is pos to pos.y + 1.
        if (world instanceof class_1937 level) {
            for (class_1297 entity : level.entities) {
                if (entity.method_24515().equals(pos)) {
                    entity.setPos(entity.method_23317(), pos.method_10264() + 1, entity.method_23321());
                }
            }
        }
        return to;
    }

    @Override
    public String toString() {
        // Just the id; Minecraft wraps it as Block{id}.
        return String.valueOf(class_7923.field_41175.getId(this));
    }
}
