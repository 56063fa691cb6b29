/*
 * Checks a plain start: the path item sits in the building-blocks tab and places at level 2, the
 * first start writes a config holding exactly the listed keys, and /pathdebug is registered.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadsBlockItemTabConfigAndCommand() throws Exception {
        Game game = new Game("load");
        assertTrue(game.run("tab").contains("minecraft:building_blocks: [path_exponential:path]"));
        assertTrue(game.run("give path_exponential:path", "place 0 64 0").contains("Placed path_exponential:path[level=2]"));
        // The sets must match exactly, so a config key that is added or removed has to be added
        // here or taken out too.
        assertEquals(Set.of("enabled", "pathLevels", "blocksAcross", "detectionRadius", "markerRadius",
                        "blocksInRadiusToBePath", "gradientFactor", "verticalTolerance", "linkK", "fieldGraceTicks",
                        "recheckTicks", "applyToMobs", "mobBonusScale", "mobRecheckTicks", "mountRiddenBonus",
                        "extraPathBlocks", "extraNegateBlocks", "pathUpgrades", "upgradeItemAlwaysWorks",
                        "consumeUpgradeItem", "shovelResetsPath"),
                JsonParser.parseString(Files.readString(game.dir.resolve("config/path_exponential.json")))
                        .getAsJsonObject().keySet());
        assertEquals("[chat] Path field debug ON  (/pathdebug off to stop)", game.run("/pathdebug"));
    }
}
