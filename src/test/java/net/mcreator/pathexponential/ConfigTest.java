/*
 * Checks the JSON config loading. A file that fails to parse leaves the defaults in place and is
 * not rewritten. A parseable file has out-of-range numbers clamped, non-string entries dropped
 * from lists and unknown keys removed, and the result is written back. The path-level ladder is
 * then built only from usable level|speed entries, and it reverts to the built-in four levels when
 * none is usable.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void unreadableFileKeepsDefaultsThenBadValuesAreClampedFilteredAndWrittenBack() throws Exception {
        Game game = new Game("config", "config/path_exponential.json", "{\"blocksAcross\": 3.0, oops");
        Path file = game.dir.resolve("config/path_exponential.json");
        // 2.0 is the default; the 3.0 in the broken file is not taken.
        assertEquals(2.0, PathExpConfig.BLOCKS_ACROSS.get());
        assertEquals("{\"blocksAcross\": 3.0, oops", Files.readString(file));
        assertEquals(1.40, PathTiers.speedForLevel(4));

        Files.writeString(file, "{\"blocksAcross\": 20, \"recheckTicks\": 0, \"mobBonusScale\": -1,"
                + " \"pathLevels\": [\"2|1.5\", 7, \"3|1.28|x\", \"x|2\", \"4|0.5\", \"17|2\", \"5|2.0\", \"5|11\"],"
                + " \"surplus\": 1}");
        PathExpConfig.load();
        assertEquals(8.0, PathExpConfig.BLOCKS_ACROSS.get());
        assertEquals(1, PathExpConfig.RECHECK_TICKS.get());
        assertEquals(0.0, PathExpConfig.MOB_BONUS_SCALE.get());
        assertEquals(List.of("2|1.5", "3|1.28|x", "x|2", "4|0.5", "17|2", "5|2.0", "5|11"), PathExpConfig.PATH_LEVELS.get());
        String written = Files.readString(file);
        assertTrue(written.contains("\"blocksAcross\": 8.0") && written.contains("\"recheckTicks\": 1"));
        assertFalse(written.contains("surplus") || written.contains(" 7,"));
        // The ladder keeps the usable entries; levels without one grant nothing.
        assertEquals(5, PathTiers.maxLevel());
        assertEquals(1.5, PathTiers.speedForLevel(2));
        assertEquals(2.0, PathTiers.speedForLevel(5));
        assertEquals(1.0, PathTiers.speedForLevel(1));
        assertEquals(1.0, PathTiers.speedForLevel(4));

        // No usable level at all: the built in four.
        Files.writeString(file, "{\"pathLevels\": [\"0|1.5\", \"bad\"]}");
        PathExpConfig.load();
        assertEquals(4, PathTiers.maxLevel());
        assertEquals(1.28, PathTiers.speedForLevel(3));
    }
}
