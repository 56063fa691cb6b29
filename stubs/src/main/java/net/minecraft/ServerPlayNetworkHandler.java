// Stand-in for Minecraft 1.21.1 (host): a player's connection, as handed to DISCONNECT.
package net.minecraft;

public class ServerPlayNetworkHandler {
    private final class_3222 player;

    ServerPlayNetworkHandler(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }
}
