// Stand-in for Minecraft 1.21.1 (host): ShapeContext, a type.
package net.minecraft;

public interface class_3726 {
}
