package net.mcreator.pathexponential;

import java.util.List;

/**
 * The speed each path level grants, read from the {@code pathLevels} config.
 *
 * <p>The table is swapped whole on rebuild, so a retuned value takes effect on the next
 * reader.
 */
public final class PathTiers {

    private PathTiers() {}

    /**
     * The built in ladder, indexed by level; index 0 is unused. Used until a config is
     * loaded, and when the config defines no usable levels.
     */
    private static final double[] DEFAULT_SPEEDS = {1.0, 1.10, 1.18, 1.28, 1.40};
    private static final int DEFAULT_MAX_LEVEL = 4;

    /** Swapped whole so a reader never sees a half built table. */
    private static volatile double[] speeds = DEFAULT_SPEEDS.clone();
    private static volatile int maxLevel = DEFAULT_MAX_LEVEL;

    /** The effective speed for a level, 1.0 for anything with no entry. */
    public static double speedForLevel(int level) {
        // Reads the volatile once, so the bounds check and the lookup use the same table.
        double[] table = speeds;
        return level >= 1 && level < table.length ? table[level] : 1.0;
    }

    /** The highest level the current config defines. */
    public static int maxLevel() {
        return maxLevel;
    }

    /** Rebuild from the config list. */
    static void rebuild() {
        List<String> entries;
        try {
            entries = PathExpConfig.PATH_LEVELS.get();
        } catch (IllegalStateException notLoadedYet) {
            // Config not loaded yet: keep the current table untouched.
            return;
        }
        // Every level starts at 1.0, so a level with no entry grants nothing.
        double[] parsed = new double[17];
        for (int i = 0; i < parsed.length; i++) parsed[i] = 1.0;
        int highest = 0;
        for (String entry : entries) {
            // The pipe is escaped because split takes a regex. "3|1.28" gives level 3 at 1.28,
            // while "3|1.28|x" is rejected.
            String[] parts = entry.split("\\|");
            if (parts.length != 2) { warn(entry, "expected \"level|speedMultiplier\""); continue; }
            int level;
            double speed;
            try {
                level = Integer.parseInt(parts[0].trim());
                speed = Double.parseDouble(parts[1].trim());
            } catch (NumberFormatException badNumber) {
                warn(entry, "level and multiplier both have to be numbers");
                continue;
            }
            if (level < 1 || level > PathBlock.MAX_LEVEL) { warn(entry, "level has to be 1 to 16"); continue; }
            if (speed < 1.0 || speed > 10.0) { warn(entry, "multiplier has to be 1.0 to 10.0"); continue; }
            // For a duplicate level, the later entry wins.
            parsed[level] = speed;
            if (level > highest) highest = level;
        }
        if (highest == 0) {
            // Every entry was unusable, so fall back to the built in ladder.
            PathExponentialMod.LOGGER.warn("[path_exponential] pathLevels defined no usable levels, falling back to the built in four");
            // A fresh copy, so the published table never aliases DEFAULT_SPEEDS.
            speeds = DEFAULT_SPEEDS.clone();
            maxLevel = DEFAULT_MAX_LEVEL;
            return;
        }
        // A level below the highest defined one with no entry grants no speed; say so.
        for (int level = 1; level < highest; level++) {
            // An explicit entry of exactly 1.0 warns the same as a missing one.
            if (parsed[level] == 1.0) {
                PathExponentialMod.LOGGER.warn("[path_exponential] pathLevels has no entry for level {}, so it grants no speed", level);
            }
        }
        speeds = parsed;
        maxLevel = highest;
        PathExponentialMod.LOGGER.info("[path_exponential] level ladder loaded, {} levels", highest);
    }

    private static void warn(String entry, String why) {
        PathExponentialMod.LOGGER.warn("[path_exponential] skipping pathLevels entry \"{}\": {}", entry, why);
    }
}
