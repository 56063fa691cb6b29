// Stand-in for Minecraft 1.21.1 (host): ServerWorld and its tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    private final class_5819 random = new class_5819();

    class_3218(Consumer<String> out) {
        super(out);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_3222 p) players.add(p);
        }
        return players;
    }

    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }

    /** Sends count particles to one player. */
    public boolean method_14166(class_3222 viewer, class_2394 particle, boolean force, double x, double y, double z,
                                int count, double dx, double dy, double dz, double speed) {
        // Always counts and returns true, unlike Minecraft, which sends only to a viewer in this
        // world within 32 blocks, 512 if forced, and reports whether it sent.
        viewer.particlesReceived += count;
        return true;
    }

    /** Ages every entity, runs the block ticks that fall due, then END_WORLD_TICK. */
    void tick() {
        time++;
        for (class_1297 e : entities) {
            e.field_6012++;
            if (e.vehicle != null) e.setPos(e.vehicle.method_23317(), e.vehicle.method_19538().y(), e.vehicle.method_23321());
        }
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= time).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_26204() == t.block()) state.method_26204().method_9588(state, this, t.pos(), random);
        }
        ServerTickEvents.END_WORLD_TICK.listeners().forEach(l -> l.onEndTick(this));
    }
}
