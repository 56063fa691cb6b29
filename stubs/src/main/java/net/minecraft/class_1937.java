// Stand-in for Minecraft 1.21.1 (host): World, block states by position, entities, scheduled
// block ticks and neighbour updates. What a player would see or hear goes to out.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public abstract class class_1937 implements class_1936 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    final Consumer<String> out;
    long time;

    protected class_1937(Consumer<String> out) {
        this.out = out;
    }

    public boolean method_8608() {
        return false;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    /** Sets the state, then each of the six neighbours becomes what its getStateForNeighborUpdate returns. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        pos = new class_2338(pos.x, pos.y, pos.z);
        class_2680 old = state.method_26204() == class_2246.AIR ? blocks.remove(pos) : blocks.put(pos, state);
        if (old == state || old == null && state.method_26204() == class_2246.AIR) {
            return false;
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10069(direction.dx, direction.dy, direction.dz);
            class_2680 neighbor = method_8320(neighborPos);
            class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.opposite(), state, this, neighborPos, pos);
            if (updated != neighbor) {
                method_8501(neighborPos, updated);
            }
        }
        return true;
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(new class_2338(pos.x, pos.y, pos.z), block, time + delay));
    }

    record ScheduledTick(class_2338 pos, class_2248 block, long due) {}

    /**
     * The player argument is ignored here, whereas Minecraft sends the sound to every nearby
     * player except that one.
     */
    public void method_8396(class_1657 player, class_2338 pos, SoundEvent sound, class_3419 category, float volume, float pitch) {
        out.accept("[sound] " + sound.id() + " at " + pos);
    }

    /** The nearest player within range of the entity, or null. */
    public class_1657 method_18460(class_1297 entity, double range) {
        class_1657 closest = null;
        double best = range * range;
        for (class_1297 e : entities) {
            double d = e.method_19538().method_1025(entity.method_19538());
            if (e instanceof class_1657 player && e != entity && d <= best) {
                closest = player;
                best = d;
            }
        }
        return closest;
    }
}
