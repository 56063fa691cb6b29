// Stand-in for Minecraft 1.21.1 (host): LivingEntity, with a movement speed attribute and a hand.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    final class_1324 movementSpeed;
    boolean fallFlying;
    class_1799 mainHand = class_1799.EMPTY;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        movementSpeed = new class_1324(type.movementSpeed);
    }

    /** The instance of that attribute, null when this entity has none. */
    public class_1324 method_5996(EntityAttribute attribute) {
        return attribute == class_5134.field_23719 ? movementSpeed : null;
    }

    public boolean method_6128() {
        return fallFlying;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : class_1799.EMPTY;
    }
}
