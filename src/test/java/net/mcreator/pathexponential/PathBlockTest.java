/*
 * Checks the path block: the item places it at level 2, but places dirt instead under a solid
 * block; a solid block set on an existing path turns it to dirt at the next tick; and a fence gate
 * above leaves it a path.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PathBlockTest {
    @Test
    void placedAtLevelTwoTurnsToDirtUnderASolidBlockButNotUnderAFenceGate() throws Exception {
        Game game = new Game("path_block");
        game.run("give path_exponential:path 9", "place 0 64 0", "setblock 5 65 5 minecraft:stone");
        assertEquals("path_exponential:path[level=2]", game.run("block 0 64 0"));
        assertEquals("Placed minecraft:dirt", game.run("place 5 64 5"));

        game.run("setblock 0 65 0 minecraft:stone");
        assertEquals("path_exponential:path[level=2]", game.run("block 0 64 0"));
        game.run("tick");
        assertEquals("minecraft:dirt", game.run("block 0 64 0"));

        game.run("place 2 64 0", "setblock 2 65 0 minecraft:oak_fence_gate", "tick 2");
        assertEquals("path_exponential:path[level=2]", game.run("block 2 64 0"));
    }
}
