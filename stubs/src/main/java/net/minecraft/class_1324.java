// Stand-in for Minecraft 1.21.1 (host): EntityAttributeInstance, a base value and modifiers by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public class_1322 method_6199(class_2960 id) {
        return modifiers.get(id);
    }

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    /** Adds the modifier, replacing the one with its id. */
    public void method_55696(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    /** Base plus ADD_VALUE, plus base x each ADD_MULTIPLIED_BASE, times (1 + each ADD_MULTIPLIED_TOTAL). */
    public double getValue() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.ADD_VALUE) base += m.comp_2449();
        }
        double value = base;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.ADD_MULTIPLIED_BASE) value += base * m.comp_2449();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.comp_2449();
        }
        return value;
    }
}
