/*
 * Checks pathUpgrades entries, written as item|level or #tag|level. A listed item used on a path
 * of that level raises it by one with a sound and is used up outside creative; other uses pass;
 * and a shovel resets a path to a dirt path.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpgradeTest {
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        // The usable entries upgrade, whatever unusable ones stand beside them.
        game = new Game("upgrade", "config/path_exponential.json", "{\"pathUpgrades\": [\"minecraft:wheat|1\","
                + " \"minecraft:brick|2\", \"#c:concrete_powders|3\", \"minecraft:stick|4\", \"minecraft:nope|1\","
                + " \"minecraft:iron_shovel|x\", \"minecraft:stone|0\", \"minecraft:dirt|1|2\", \"#Bad|2\"]}");
    }

    @Test
    void itemsAdvanceTheirLevelAndAreUsedUpOutsideCreative() {
        game.run("creative off", "setblock 0 64 0 minecraft:dirt_path", "give minecraft:wheat 2");
        // Wheat is listed at level 1, the dirt path's level, so it raises the path to 2 and uses
        // up one wheat.
        assertEquals("[sound] minecraft:field_14609 at 0 64 0\nCONSUME; block path_exponential:path[level=2]; hand minecraft:wheat x1",
                game.run("use 0 64 0"));
        // Wheat now meets a level-2 path, not its level 1, so the use passes.
        assertEquals("PASS; block path_exponential:path[level=2]; hand minecraft:wheat x1", game.run("use 0 64 0"));
        // Brick (level 2) and then white concrete powder through #c:concrete_powders (level 3)
        // raise the path to 4.
        game.run("give minecraft:brick", "use 0 64 0", "give minecraft:white_concrete_powder", "use 0 64 0", "give minecraft:stick");
        assertEquals("PASS; block path_exponential:path[level=4]; hand minecraft:stick x1", game.run("use 0 64 0"));
        game.run("setblock 1 64 0 minecraft:dirt", "give minecraft:dirt");
        assertEquals("PASS; block minecraft:dirt; hand minecraft:dirt x1", game.run("use 1 64 0"));

        game.run("creative on", "setblock 2 64 0 minecraft:dirt_path", "give minecraft:wheat");
        // In creative the one wheat stays; only the second output line is compared, because the
        // first is the sound.
        assertEquals("CONSUME; block path_exponential:path[level=2]; hand minecraft:wheat x1", game.run("use 2 64 0").split("\n")[1]);
    }

    @Test
    void aShovelResetsAPathToADirtPathAndTakesOneDamage() {
        game.run("creative off", "setblock 5 64 0 path_exponential:path[level=3]", "give minecraft:iron_shovel");
        assertEquals("[sound] minecraft:field_14616 at 5 64 0\nCONSUME; block minecraft:dirt_path; hand minecraft:iron_shovel x1 damage 1",
                game.run("use 5 64 0"));
    }
}
