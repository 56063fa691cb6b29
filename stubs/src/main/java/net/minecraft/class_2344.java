// Stand-in for Minecraft 1.21.1 (host): FarmlandBlock's setToDirt.
package net.minecraft;

public class class_2344 {
    public static void method_10125(class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        // Ignores the entity and emits no game event, unlike Minecraft, which reports the block
        // change.
        world.method_8501(pos, class_2248.method_9582(state, class_2246.field_10566.method_9564(), world, pos));
    }
}
