/*
 * Checks mob speed on level-4 paths: only a moving, non-immune mob near a player gets the scaled
 * bonus, and a ridden horse gets the full bonus plus the ride bonus.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MobTest {
    @Test
    void movingMobsNearAPlayerGetTheScaledBonusAndARiddenHorseTheFullOnePlusTheRideBonus() throws Exception {
        Game game = new Game("mobs", "datapacks/test/data/path_exponential/tags/entity_type/path_field_immune.json",
                "{\"values\": [\"minecraft:zombie\"]}");
        game.run("setblock 0 64 0 path_exponential:path[level=4]", "setblock 1 64 0 path_exponential:path[level=4]",
                "setblock 100 64 0 path_exponential:path[level=4]", "setblock 101 64 0 path_exponential:path[level=4]",
                "summon minecraft:pig 0.5 65 0.5 moving", "summon minecraft:pig 0.5 65 0.5",
                "summon minecraft:zombie 0.5 65 0.5 moving", "summon minecraft:pig 100.5 65 0.5 moving", "tick 15");
        // Pig base 0.25: level 4's 0.4 is halved to 0.2, which gives 0.25 × 1.2 = 0.3.
        assertEquals("speed 0.3 modifier 0.2\nspeed 0.25 modifier none\nspeed 0.23 modifier none\nspeed 0.25 modifier none",
                game.run("speed 1", "speed 2", "speed 3", "speed 4"));

        game.run("summon minecraft:horse 100.5 65 0.5", "ride 5", "tick 4");
        // Horse: 0.4 plus a 0.1 ride bonus is 0.5, so its speed is 0.225 × 1.5 = 0.3375.
        assertEquals("speed 0.3375 modifier 0.5\nspeed 0.1 modifier none", game.run("speed 5", "speed"));
    }
}
