// Stand-in for Minecraft 1.21.1 (host): BlockHitResult.
package net.minecraft;

public class class_3965 {
    private final class_2338 pos;

    class_3965(class_2338 pos) {
        this.pos = pos;
    }

    public class_2338 method_17777() {
        return pos;
    }
}
