// Stand-in for Minecraft 1.21.1 (host): PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    final PlayerAbilities abilities = new PlayerAbilities();

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public PlayerAbilities method_31549() {
        return abilities;
    }

    /** A chat message, or the line over the hotbar. */
    public void method_7353(class_2561 message, boolean actionBar) {
        world.out.accept((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
