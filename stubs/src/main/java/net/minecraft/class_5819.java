// Stand-in for Minecraft 1.21.1 (host): Random.
package net.minecraft;

public class class_5819 extends java.util.Random {
}
