// Stand-in for Minecraft 1.21.1 (host): ServerCommandSource, a player or the console.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;
    private final Consumer<String> out;

    class_2168(class_1297 entity, Consumer<String> out) {
        this.entity = entity;
        this.out = out;
    }

    /** The entity running the command, null for the console. */
    public class_1297 method_9228() {
        return entity;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (entity instanceof class_1657 player) {
            player.method_7353(feedback.get(), false);
        } else {
            out.accept("[server] " + feedback.get().getString());
        }
    }

    public void method_9213(class_2561 message) {
        out.accept("[error] " + message.getString());
    }
}
