package net.mcreator.pathexponential;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

/**
 * Applies / clears the path-field movement bonus through a dedicated attribute
 * modifier on {@code movement_speed}.
 */
public final class PathAttribute {
    private PathAttribute() {}

    /**
     * The fixed id is how apply, clear and PathDebug all find the same single modifier.
     */
    public static final class_2960 MODIFIER_ID =
            class_2960.method_60655("path_exponential", "path_field_speed");

    /**
     * Syncs the modifier with the desired multiplier; a multiplier of 1.0 or less
     * removes it.
     */
    public static void apply(class_1309 entity, double multiplier) {
        class_1324 inst = entity.method_5996(class_5134.field_23719);
        if (inst == null) {
            return;
        }

        // 1.0x is the baseline, so only a genuine boost needs a modifier at all.
        if (multiplier <= 1.0) {
            clear(entity);
            return;
        }

        double amount = multiplier - 1.0; // ADD_MULTIPLIED_TOTAL: 0.6 -> +60%
        class_1322 existing = inst.method_6199(MODIFIER_ID);
        // An exact comparison is enough because amount is derived the same way on every call;
        // skipping avoids a remove and re-add when the multiplier is unchanged.
        if (existing != null && existing.comp_2449() == amount) {
            return; // already correct
        }

        // Remove first, so at most one modifier under this id is ever present.
        inst.method_6200(MODIFIER_ID);
        inst.method_55696(new class_1322(
                MODIFIER_ID,
                amount,
                class_1322.class_1323.field_6331));
    }

    public static void clear(class_1309 entity) {
        class_1324 inst = entity.method_5996(class_5134.field_23719);
        if (inst != null) {
            inst.method_6200(MODIFIER_ID);
        }
    }
}
