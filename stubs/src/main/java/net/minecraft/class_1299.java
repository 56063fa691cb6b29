// Stand-in for Minecraft 1.21.1 (host): EntityType, with the base movement speed of its kind.
package net.minecraft;

public final class class_1299<T> {
    public static final class_1299<class_3222> PLAYER = register("player", 0.1);
    public static final class_1299<class_1308> PIG = register("pig", 0.25);
    public static final class_1299<class_1308> ZOMBIE = register("zombie", 0.23);
    /**
     * Every horse gets this one speed here, whereas Minecraft rolls a random movement speed for
     * each horse.
     */
    public static final class_1299<class_1308> HORSE = register("horse", 0.225);
    public static final class_1299<class_1308> DONKEY = register("donkey", 0.175);
    public static final class_1299<class_1308> MULE = register("mule", 0.175);
    public static final class_1299<class_1308> CAMEL = register("camel", 0.09);

    final double movementSpeed;

    private class_1299(double movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    private static <T> class_1299<T> register(String path, double movementSpeed) {
        return class_2378.method_10230(class_7923.ENTITY_TYPE, class_2960.method_60655("minecraft", path), new class_1299<>(movementSpeed));
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.contains(class_7923.ENTITY_TYPE.getId(this));
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.ENTITY_TYPE.getId(this));
    }
}
