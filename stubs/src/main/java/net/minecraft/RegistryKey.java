// Stand-in for Minecraft 1.21.1 (host): the key of a registry, named by its tag directory.
package net.minecraft;

public record RegistryKey<T>(String path) {
}
