package net.mcreator.pathexponential;

import net.minecraft.class_1299;

/**
 * The {@code path_N} level tags, the negator and entity tags, and level queries.
 */
public final class PathLevels {

    private PathLevels() {}

    private static net.minecraft.class_6862<net.minecraft.class_2248> blockTag(String path) {
        // Every tag lives in the path_exponential namespace.
        return net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41254, net.minecraft.class_2960.method_60655("path_exponential", path));
    }

    private static net.minecraft.class_6862<net.minecraft.class_1299<?>> entityTag(String path) {
        return net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41266, net.minecraft.class_2960.method_60655("path_exponential", path));
    }

    /** Block tag keys for {@code path_1} to {@code path_16}, indexed by level; index 0 is unused. */
    private static final net.minecraft.class_6862<net.minecraft.class_2248>[] PATH_TAGS = buildPathTags();

    @SuppressWarnings("unchecked")
    private static net.minecraft.class_6862<net.minecraft.class_2248>[] buildPathTags() {
        // Seventeen slots so a level indexes its own tag directly.
        net.minecraft.class_6862<net.minecraft.class_2248>[] tags = new net.minecraft.class_6862[17];
        for (int level = 1; level <= PathBlock.MAX_LEVEL; level++) {
            tags[level] = blockTag("path_" + level);
        }
        return tags;
    }

    // Named handles for the four built in levels.
    public static final net.minecraft.class_6862<net.minecraft.class_2248> PATH_1 = PATH_TAGS[1];
    public static final net.minecraft.class_6862<net.minecraft.class_2248> PATH_2 = PATH_TAGS[2];
    public static final net.minecraft.class_6862<net.minecraft.class_2248> PATH_3 = PATH_TAGS[3];
    public static final net.minecraft.class_6862<net.minecraft.class_2248> PATH_4 = PATH_TAGS[4];
    public static final net.minecraft.class_6862<net.minecraft.class_2248> NEGATE = blockTag("negatepaths");

    /** Entity types the field never touches. */
    public static final net.minecraft.class_6862<net.minecraft.class_1299<?>> MOB_IMMUNE = entityTag("path_field_immune");

    /** Entity types that get path speed while ridden by a player. */
    public static final net.minecraft.class_6862<net.minecraft.class_1299<?>> MOUNTABLE = entityTag("path_mountable");

    /** The tag for a level, or {@code null} outside 1..16. */
    public static net.minecraft.class_6862<net.minecraft.class_2248> pathTag(int level) {
        // Returns null instead of throwing for 0, negative or above-16 levels.
        return level >= 1 && level <= PathBlock.MAX_LEVEL ? PATH_TAGS[level] : null;
    }

    /**
     * The path level of this block, or 0 for not a path. Checked in order: the level tags
     * (highest first), a {@link PathBlock}'s own level, {@link PathBlockConfig}, and last
     * the registered providers.
     */
    public static int levelOf(net.minecraft.class_2680 state) {
        // Highest first, so a block in several level tags counts as the highest one. Tags above
        // PathTiers.maxLevel are not consulted at all.
        for (int level = PathTiers.maxLevel(); level >= 1; level--) {
            if (state.method_26164(PATH_TAGS[level])) return level;
        }
        // A PathBlock's own level only applies when no level tag matched.
        if (state.method_26204() instanceof PathBlock) {
            return state.method_11654(PathBlock.LEVEL);
        }
        int configured = PathBlockConfig.levelOf(state);
        if (configured > 0) return configured;
        // Providers are asked only when tags, PathBlock and config all give 0.
        return PathField.providedLevel(state);
    }

    /**
     * A block in {@code #path_exponential:negatepaths}, or configured as a negator in
     * {@link PathBlockConfig}, turns the field off around it.
     */
    public static boolean isNegator(net.minecraft.class_2680 state) {
        return state.method_26164(NEGATE) || PathBlockConfig.isNegator(state);
    }

    /** Reads the entity type, never the instance. */
    public static boolean isImmune(class_1299<?> type) {
        // The answer is per type, so every entity of one type shares it.
        return type.method_20210(MOB_IMMUNE);
    }

    public static boolean isMountable(class_1299<?> type) {
        return type.method_20210(MOUNTABLE);
    }
}
