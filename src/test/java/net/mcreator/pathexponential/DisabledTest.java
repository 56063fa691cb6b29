/*
 * Checks that with enabled false, level-3 paths leave the base speed of 0.1, and using wheat on a
 * dirt path passes with block and item unchanged.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DisabledTest {
    @Test
    void enabledFalseGivesNoSpeedAndNoUpgrade() throws Exception {
        Game game = new Game("disabled", "config/path_exponential.json", "{\"enabled\": false}");
        game.standOnPaths(0, 0, 3);
        assertEquals("speed 0.1 modifier none", game.run("tick 4", "speed"));
        game.run("setblock 5 64 0 minecraft:dirt_path", "give minecraft:wheat");
        assertEquals("PASS; block minecraft:dirt_path; hand minecraft:wheat x1", game.run("use 5 64 0"));
    }
}
