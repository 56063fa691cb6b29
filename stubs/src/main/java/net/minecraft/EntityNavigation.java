// Stand-in for Minecraft 1.21.1 (host): a mob's navigation; idle while it has no path.
package net.minecraft;

public class EntityNavigation {
    boolean hasPath;

    public boolean method_6357() {
        return !hasPath;
    }
}
