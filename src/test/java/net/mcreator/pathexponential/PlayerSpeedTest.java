/*
 * Checks player speed. Level-3 paths give 0.1 × 1.28 and keep it for a grace time after the player
 * leaves. A torch tagged negatepaths near the paths, gliding, swimming or riding gives none.
 * Between markers of different levels, the stronger of the blended corridor and the pure corridor
 * wins.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerSpeedTest {
    /**
     * One game serves all three tests, so each builds at its own x (0, 100, 200, 300, 400) to keep
     * its paths apart from the others.
     */
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = new Game("player_speed", "datapacks/test/data/path_exponential/tags/block/negatepaths.json",
                "{\"values\": [\"minecraft:torch\"]}");
    }

    @Test
    void levelThreePathsGiveTheModifierWhichOutlastsLeavingByTheGraceTicks() {
        game.standOnPaths(0, 0, 3);
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 4", "speed"));
        game.run("tp 30.5 65 30.5");
        assertEquals("speed 0.128 modifier 0.28", game.run("tick 8", "speed"));
        assertEquals("speed 0.1 modifier none", game.run("tick 4", "speed"));
    }

    @Test
    void aNegatorGlidingSwimmingOrRidingGiveNone() {
        game.standOnPaths(100, 0, 3);
        game.run("setblock 102 65 1 minecraft:torch");
        assertEquals("speed 0.1 modifier none", game.run("tick 16", "speed"));
        game.standOnPaths(200, 0, 3);
        for (String[] state : new String[][]{{"glide on", "glide off"}, {"swim on", "swim off"},
                {"summon minecraft:pig 200.5 65 0.5;ride 1", "dismount"}}) {
            // A state's first entry may hold several console lines joined by a semicolon.
            game.run(state[0].split(";"));
            assertEquals("speed 0.1 modifier none", game.run("tick 4", "speed"));
            game.run(state[1]);
            // Each state is undone before the next, so the plain 0.28 must come back every time.
            assertEquals("speed 0.128 modifier 0.28", game.run("tick 4", "speed"));
        }
    }

    @Test
    void theStrongerOfABlendedAndAPureCorridorWins() {
        // Two level-4 markers with the player between them and a level-1 marker off to one side:
        // the pure corridor's 1.40 beats the blend toward level 1.
        game.run("setblock 300 64 0 path_exponential:path[level=4]", "setblock 304 64 0 path_exponential:path[level=4]",
                "setblock 302 64 1 minecraft:dirt_path", "tp 302.5 65 0.5");
        assertEquals("speed 0.14 modifier 0.4", game.run("tick 4", "speed"));
        // The same with the levels swapped: the blend toward level 4 beats the pure level-1 corridor.
        game.run("setblock 400 64 0 minecraft:dirt_path", "setblock 404 64 0 minecraft:dirt_path",
                "setblock 402 64 1 path_exponential:path[level=4]", "tp 402.5 65 0.5");
        assertEquals("speed 0.130031 modifier 0.300312", game.run("tick 4", "speed"));
    }
}
