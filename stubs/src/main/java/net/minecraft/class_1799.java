// Stand-in for Minecraft 1.21.1 (host): ItemStack, an item, a count and the damage taken.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /** Takes damage; a stack at its maximum damage breaks. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Entity and slot go unused: unlike Minecraft, creative mode and Unbreaking do not spare
        // the stack here.
        if (item == null || item.maxDamage <= 0) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            count = 0;
        }
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return item != null && tag.contains(class_7923.field_41178.getId(item));
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + " x" + count + (damage > 0 ? " damage " + damage : "");
    }
}
