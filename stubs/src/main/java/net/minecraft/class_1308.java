// Stand-in for Minecraft 1.21.1 (host): MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    final EntityNavigation navigation = new EntityNavigation();

    class_1308(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public EntityNavigation method_5942() {
        return navigation;
    }
}
