// Stand-in for Minecraft 1.21.1 (host): IntProperty, min..max inclusive.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    private class_2758(String name, int min, int max) {
        super(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    /**
     * No range check, unlike Minecraft, which throws for a negative min or a max not above min.
     */
    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override
    public Integer parse(String text) {
        try {
            Integer value = Integer.valueOf(text);
            return values().contains(value) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
