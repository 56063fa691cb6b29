// Stand-in for Minecraft 1.21.1 (host): WorldAccess.
package net.minecraft;

public interface class_1936 extends class_4538 {
    /** Runs the block's scheduled tick delay ticks from now, if the block is still there. */
    void method_39279(class_2338 pos, class_2248 block, int delay);
}
