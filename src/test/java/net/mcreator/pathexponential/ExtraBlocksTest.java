/*
 * Checks the extraPathBlocks and extraNegateBlocks config lists: a block id or #tag with a level
 * makes matching blocks count as path of that level, entries with an unusable level add nothing,
 * and a listed negator near the player ends the speed field.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExtraBlocksTest {
    @Test
    void configuredBlocksAndTagsGiveTheirLevelAndNegatorsTurnTheFieldOff() throws Exception {
        Game game = new Game("extra_blocks",
                "config/path_exponential.json", "{\"extraPathBlocks\": [\"minecraft:stone|3\", \"#path_exponential:test|2\","
                        + " \"minecraft:nope|2\", \"minecraft:dirt|x\", \"minecraft:dirt|1|2\", \"minecraft:dirt|17\", \"#Bad|2\"],"
                        + " \"extraNegateBlocks\": [\"#path_exponential:test_negators\", \"minecraft:oak_fence_gate\", \"minecraft:nope\"]}",
                "datapacks/test/data/path_exponential/tags/block/test.json", "{\"values\": [\"minecraft:white_concrete_powder\"]}",
                "datapacks/test/data/path_exponential/tags/block/test_negators.json", "{\"values\": [\"minecraft:torch\"]}");
        game.run("setblock 0 64 0 minecraft:stone", "setblock 1 64 0 minecraft:stone");
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 4", "speed"));
        game.run("setblock 10 64 0 minecraft:white_concrete_powder", "setblock 11 64 0 minecraft:white_concrete_powder", "tp 10.5 65 0.5");
        // Level 2 through the tag: modifier 0.18, speed 0.1 × 1.18.
        assertEquals("speed 0.118 modifier 0.18", game.run("tick 4", "speed"));
        game.run("setblock 20 64 0 minecraft:dirt", "setblock 21 64 0 minecraft:dirt", "tp 20.5 65 0.5");
        // Every dirt entry has an unusable level, so dirt is no path; 16 ticks outlast the
        // concrete powder's grace.
        assertEquals("speed 0.1 modifier none", game.run("tick 16", "speed"));

        for (String negator : new String[]{"minecraft:torch", "minecraft:oak_fence_gate"}) {
            // The player goes back onto the stone paths for a fresh reading before the negator
            // goes in one block up, next to the path row.
            game.run("tp 0.5 65 0.5", "tick 4", "setblock 1 65 1 " + negator);
            // Seen once the cached reading is 20 ticks old, and the modifier goes after the grace.
            assertEquals("speed 0.1 modifier none", game.run("tick 32", "speed"));
            game.run("setblock 1 65 1 minecraft:air");
        }
    }
}
