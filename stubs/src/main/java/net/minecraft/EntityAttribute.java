// Stand-in for Minecraft 1.21.1 (host): an entity attribute.
package net.minecraft;

public record EntityAttribute(class_2960 id) {
}
