// Stand-in for Minecraft 1.21.1 (host): Property, a named list of values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String name() {
        return name;
    }

    public List<T> values() {
        return values;
    }

    /** The value written as text, or null when it is not one of the values. */
    public abstract T parse(String text);
}
