// Stand-in for Minecraft 1.21.1 (host): PlayerAbilities.
package net.minecraft;

public class PlayerAbilities {
    public boolean field_7477;
}
