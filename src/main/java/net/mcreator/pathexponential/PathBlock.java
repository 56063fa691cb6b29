/*
 * Defines a block with an integer level from 1 to MAX_LEVEL, defaulting to 2, shaped one pixel
 * short of a full cube, that survives only while the block above allows it. Placement yields dirt
 * wherever the default state could not survive. Once placed, a change from direction field_11036
 * that leaves it unable to survive schedules a tick one game tick later, and method_9588 then
 * hands it to class_2344.method_10125 to become dirt.
 */
package net.mcreator.pathexponential;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * The path block, carrying a {@code level} property from 1 to {@link #MAX_LEVEL}.
 */
public class PathBlock extends class_2248 {
    public static final int MAX_LEVEL = 16;
    /**
     * There are sixteen allowed values, 1 through 16, and no level 0.
     */
    public static final class_2758 LEVEL = class_2758.method_11867("level", 1, MAX_LEVEL);
    public static final MapCodec<PathBlock> CODEC = method_54094(PathBlock::new);

    // One pixel lower than a full block.
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 15, 16);

    public PathBlock(class_4970.class_2251 properties) {
        super(properties);
        // Placements that return super.method_9605 get this default state, so they start at level
        // 2 rather than 1.
        this.method_9590(this.field_10647.method_11664().method_11657(LEVEL, 2));
    }

    @Override
    public MapCodec<PathBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LEVEL);
    }

    @Override
    protected boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Placed as dirt where it could not survive.
        if (!method_9564().method_26184(context.method_8045(), context.method_8037())) {
            // method_9582 receives both the path state and the dirt state, and the state returned
            // for placement is the dirt one.
            return class_2248.method_9582(method_9564(), class_2246.field_10566.method_9564(),
                    context.method_8045(), context.method_8037());
        }
        return super.method_9605(context);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        if (direction == class_2350.field_11036 && !state.method_26184(level, pos)) {
            // The tick is one game tick later, and method_9588 does the conversion.
            level.method_39279(pos, this, 1); // dirt-style delayed conversion
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        class_2344.method_10125(null, state, level, pos); // turn into dirt
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 level, class_2338 pos) {
        class_2680 above = level.method_8320(pos.method_10084());
        // Only the block directly above is checked: anything for which method_51367 is false, or
        // any class_2349, lets the block stay.
        return !above.method_51367() || above.method_26204() instanceof class_2349;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
                                    class_3726 context) {
        return SHAPE;
    }

    @Override
    protected boolean method_9516(class_2680 state, class_10 type) {
        // This returns false for every class_10 type.
        return false;
    }
}
