package net.mcreator.pathexponential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Config-supplied block levels and negator blocks.
 *
 * The config strings are parsed once — in {@link #rebuild()} — and swapped in as
 * fresh collections, which keeps the block queries allocation-free.
 *
 * <h3>config/path_exponential.json</h3>
 * <pre>
 * "extraPathBlocks": [
 *     "somemod:cobbled_deepslate|2",
 *     "somemod:smooth_basalt|3",
 *     "#somemod:path_blocks|4"
 * ],
 * "extraNegateBlocks": [
 *     "somemod:quicksand",
 *     "#somemod:unreliable_ground"
 * ]
 * </pre>
 */
public final class PathBlockConfig {
    private PathBlockConfig() {}

    private record TagLevel(class_6862<class_2248> tag, int level) {}

    private static volatile Map<class_2248, Integer> blockLevels = Map.of();
    private static volatile List<TagLevel> tagLevels = List.of();
    private static volatile Set<class_2248> negateBlocks = Set.of();
    private static volatile List<class_6862<class_2248>> negateTags = List.of();

    // Flags rather than just emptiness checks, so levelOf can bail early in the
    // common case of nothing having been configured.
    private static volatile boolean anyLevels = false;
    private static volatile boolean anyNegators = false;

    /** Extra path level for a block state, or 0 if the config has nothing to say. */
    public static int levelOf(class_2680 state) {
        if (!anyLevels) {
            return 0;
        }
        // Block lookup first: it is a map hit, and a direct entry wins over tags.
        Integer direct = blockLevels.get(state.method_26204());
        if (direct != null) {
            return direct;
        }
        int best = 0;
        // A block in several tags, or a tag listed twice, resolves to the highest matching level.
        // Testing the level first skips the tag check for entries that could not raise the result.
        for (TagLevel entry : tagLevels) {
            if (entry.level() > best && state.method_26164(entry.tag())) {
                best = entry.level();
            }
        }
        return best;
    }

    /** Whether the block is configured as a negator. */
    public static boolean isNegator(class_2680 state) {
        if (!anyNegators) {
            return false;
        }
        if (negateBlocks.contains(state.method_26204())) {
            return true;
        }
        for (class_6862<class_2248> tag : negateTags) {
            if (state.method_26164(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the config lists. Deliberately defensive: an unparseable entry is logged
     * and skipped rather than thrown.
     */
    static void rebuild() {
        List<String> pathEntries;
        List<String> negateEntries;
        try {
            pathEntries = PathExpConfig.EXTRA_PATH_BLOCKS.get();
            negateEntries = PathExpConfig.EXTRA_NEGATE_BLOCKS.get();
        } catch (IllegalStateException notLoadedYet) {
            return;
        }

        Map<class_2248, Integer> blocks = new HashMap<>();
        List<TagLevel> tags = new ArrayList<>();
        for (String entry : pathEntries) {
            // "a|2" gives two parts. "a|2|3" gives three and "a|" gives one, since split drops
            // trailing empty strings, so both are rejected.
            String[] parts = entry.split("\\|");
            if (parts.length != 2) {
                warn("extraPathBlocks", entry, "expected \"blockId|level\" or \"#tag|level\"");
                continue;
            }
            int level;
            try {
                level = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException badNumber) {
                warn("extraPathBlocks", entry, "level has to be a number");
                continue;
            }
            // Levels run from 1 to 16 inclusive; 0 stays reserved for "no level", which is what
            // levelOf returns for unlisted blocks.
            if (level < 1 || level > PathBlock.MAX_LEVEL) {
                warn("extraPathBlocks", entry, "level has to be 1 to 16");
                continue;
            }
            String id = parts[0].trim();
            // A leading # marks a tag and is stripped before the id is parsed.
            if (id.startsWith("#")) {
                class_6862<class_2248> tag = blockTag(id.substring(1));
                if (tag == null) {
                    warn("extraPathBlocks", entry, "not a valid tag id");
                    continue;
                }
                // Tags are not merged here; levelOf takes the highest among all matching entries.
                tags.add(new TagLevel(tag, level));
            } else {
                class_2248 block = block(id);
                if (block == null) {
                    warn("extraPathBlocks", entry, "no such block is registered");
                    continue;
                }
                // Keep the strongest if the same block is listed twice.
                blocks.merge(block, level, Math::max);
            }
        }

        Set<class_2248> negators = new HashSet<>();
        List<class_6862<class_2248>> negatorTags = new ArrayList<>();
        for (String entry : negateEntries) {
            String id = entry.trim();
            if (id.startsWith("#")) {
                class_6862<class_2248> tag = blockTag(id.substring(1));
                if (tag == null) {
                    warn("extraNegateBlocks", entry, "not a valid tag id");
                    continue;
                }
                negatorTags.add(tag);
            } else {
                class_2248 block = block(id);
                if (block == null) {
                    warn("extraNegateBlocks", entry, "no such block is registered");
                    continue;
                }
                negators.add(block);
            }
        }

        // Everything is built in local collections and only then assigned, so queries never see a
        // half-filled collection. The assigned copies are immutable.
        blockLevels = Map.copyOf(blocks);
        tagLevels = List.copyOf(tags);
        negateBlocks = Set.copyOf(negators);
        negateTags = List.copyOf(negatorTags);
        // The flags are written after the collections, so a reader that sees a flag set also sees
        // the collections written before it.
        anyLevels = !blocks.isEmpty() || !tags.isEmpty();
        anyNegators = !negators.isEmpty() || !negatorTags.isEmpty();
    }

    private static class_2248 block(String id) {
        class_2960 rl = class_2960.method_12829(id);
        if (rl == null) {
            return null;
        }
        // An id that parses but names no registered block gives null, the same as a malformed id.
        Optional<class_2248> found = class_7923.field_41175.method_17966(rl);
        return found.orElse(null);
    }

    private static class_6862<class_2248> blockTag(String id) {
        class_2960 rl = class_2960.method_12829(id);
        // Only the id syntax is checked here.
        return rl == null ? null : class_6862.method_40092(class_7924.field_41254, rl);
    }

    private static void warn(String key, String entry, String why) {
        PathExponentialMod.LOGGER.warn("[path_exponential] skipping {} entry \"{}\": {}", key, entry, why);
    }
}
