// Stand-in for Minecraft 1.21.1 (host): a sound event, known by its id.
package net.minecraft;

public record SoundEvent(class_2960 id) {
}
