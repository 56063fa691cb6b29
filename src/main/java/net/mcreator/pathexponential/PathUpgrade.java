package net.mcreator.pathexponential;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1821;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Right-clicking a placed path: a shovel resets it, an item configured in
 * {@code pathUpgrades} advances it one level.
 */
public final class PathUpgrade {

    private PathUpgrade() {}

    /** {@code {tag, fromLevel}} - an upgrade item defined by a tag. */
    private record TagFrom(class_6862<class_1792> tag, int fromLevel) {}

    /**
     * Exact item to the current level at which it advances.
     *
     * <p>Immutable and replaced wholesale by {@link #rebuild}, so readers never
     * see a half-built table.</p>
     */
    private static volatile Map<class_1792, Integer> itemLevels = Map.of();

    /** Tag-described upgrade items, tried in order. */
    private static volatile List<TagFrom> tagLevels = List.of();

    /** Whether {@link #itemLevels} and {@link #tagLevels} hold anything at all. */
    private static volatile boolean anyUpgrades = false;

    /**
     * Advance a path, or reset it - decided by the item held.
     */
    public static class_1269 onUseBlock(class_1657 player, class_1937 level,
            class_1268 hand, class_3965 hit) {

        class_1799 held = player.method_5998(hand);
        if (held.method_7960()) return class_1269.field_5811;

        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);

        class_1269 reset = tryShovelReset(level, pos, state, player, held);
        // The shovel reset runs first, so a shovel that is also listed in pathUpgrades resets the
        // path instead of advancing it.
        if (reset != class_1269.field_5811) return reset;

        return tryUpgrade(level, pos, state, player, held);
    }

    /**
     * A shovel on a path turns it back into the base path block.
     *
     * <p>Gated only on {@code shovelResetsPath}; the upgrade table plays no part.</p>
     */
    private static class_1269 tryShovelReset(class_1937 level, class_2338 pos,
            class_2680 state, class_1657 player, class_1799 held) {

        // Defaults to enabled when the config is not loaded.
        if (!safeBool(() -> PathExpConfig.SHOVEL_RESETS_PATH.get(), true)) return class_1269.field_5811;
        if (!(held.method_7909() instanceof class_1821)) return class_1269.field_5811;
        if (!(state.method_26204() instanceof PathBlock)) return class_1269.field_5811;

        // The client only claims the click; the block change and durability loss happen on the
        // server.
        if (level.method_8608()) return class_1269.method_29236(true);

        level.method_8501(pos, class_2246.field_10194.method_9564());
        level.method_8396(null, pos, class_3417.field_14616, class_3419.field_15245, 1f, 1f);

        // Creative players lose no durability.
        if (!player.method_31549().field_7477) {
            held.method_7970(1, player, class_1304.field_6173);
        }
        // The block changed, so the player's cached path field is dropped.
        PathField.invalidate(player);
        return class_1269.method_29236(false);
    }

    /**
     * Advance the path to the next level when the held item is configured for
     * its current level (or for any level, with {@code upgradeItemAlwaysWorks}).
     */
    private static class_1269 tryUpgrade(class_1937 level, class_2338 pos,
            class_2680 state, class_1657 player, class_1799 held) {

        // Nothing configured: skip all further lookups.
        if (!anyUpgrades) return class_1269.field_5811;

        if (!PathFieldTick.safeEnabled()) return class_1269.field_5811;

        int fromLevel = configuredFromLevel(held);
        if (fromLevel <= 0) return class_1269.field_5811;

        int current = PathLevels.levelOf(state);
        // A level of 0 or less means the block is not an upgradable path.
        if (current <= 0) return class_1269.field_5811;

        boolean always = safeBool(() -> PathExpConfig.UPGRADE_ITEM_ALWAYS_WORKS.get(), false);
        // With upgradeItemAlwaysWorks any current level advances, still limited by the cap below.
        if (!always && current != fromLevel) return class_1269.field_5811;

        // Refuse before side-effecting, so the item is never spent on a capped path.
        int next = current + 1;
        // Both caps are checked before any side effect, so the item is never spent on a path that
        // cannot advance; MAX_LEVEL matches the highest fromLevel rebuild accepts.
        if (next > PathTiers.maxLevel() || next > PathBlock.MAX_LEVEL) return class_1269.field_5811;

        // The client only claims the click, which stops further handling there; the server makes
        // the block change, the sound and the item use.
        if (level.method_8608()) return class_1269.method_29236(true);   // claim the click

        level.method_8501(pos, PathRegistry.PATH.method_9564()
                .method_11657(PathBlock.LEVEL, next));
        level.method_8396(null, pos, class_3417.field_14609, class_3419.field_15245, 1f, 1f);

        if (!player.method_31549().field_7477
                && safeBool(() -> PathExpConfig.CONSUME_UPGRADE_ITEM.get(), true)) {
            held.method_7934(1);
        }
        PathField.invalidate(player);
        return class_1269.method_29236(false);
    }

    /**
     * {@code fromLevel} of whatever this stack upgrades at, or 0 for nothing.
     *
     * <p>An exact item wins over a tag.</p>
     */
    private static int configuredFromLevel(class_1799 held) {
        Integer direct = itemLevels.get(held.method_7909());
        if (direct != null) return direct;

        // Tags are tried in config order, and the first match decides.
        for (TagFrom t : tagLevels) {
            if (held.method_31573(t.tag())) return t.fromLevel();
        }
        return 0;
    }

    // ------------------------------------------------------------------ config

    static void rebuild() {
        List<String> entries;
        try {
            // Config not loaded yet: the previous tables stay in place untouched.
            entries = PathExpConfig.PATH_UPGRADES.get();
        } catch (IllegalStateException notLoaded) {
            return;
        }

        Map<class_1792, Integer> items = new HashMap<>();
        List<TagFrom> tags = new ArrayList<>();

        for (String entry : entries) {
            // Splits on a literal pipe. Trailing empty parts are dropped, so "item|" gives one
            // part and "a|2|3" gives three, and both are skipped.
            String[] parts = entry.split("\\|");
            if (parts.length != 2) {
                warn(entry, "expected \"itemId|fromLevel\" or \"#tag|fromLevel\"");
                continue;
            }

            int fromLevel;
            try {
                fromLevel = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException notNumber) {
                warn(entry, "fromLevel has to be a number");
                continue;
            }

            if (fromLevel < 1 || fromLevel > PathBlock.MAX_LEVEL) {
                warn(entry, "fromLevel has to be 1 to 16");
                continue;
            }

            String id = parts[0].trim();
            if (id.startsWith("#")) {
                class_2960 rl = class_2960.method_12829(id.substring(1));
                if (rl == null) {
                    warn(entry, "not a valid tag id");
                    continue;
                }
                // The tag is not checked against loaded tags; one naming no items simply never
                // matches.
                tags.add(new TagFrom(class_6862.method_40092(class_7924.field_41197, rl), fromLevel));
                continue;
            }

            class_2960 rl = class_2960.method_12829(id);
            Optional<class_1792> found = rl == null ? Optional.empty()
                    : class_7923.field_41178.method_17966(rl);
            if (found.isEmpty()) {
                warn(entry, "no such item is registered");
                continue;
            }
            // A duplicate item keeps the last entry's fromLevel.
            items.put(found.get(), fromLevel);
        }

        // Fresh immutable copies are swapped in whole, so concurrent readers see either the old
        // table or the new one.
        itemLevels = Map.copyOf(items);
        tagLevels = List.copyOf(tags);
        anyUpgrades = !items.isEmpty() || !tags.isEmpty();
    }

    private static void warn(String entry, String why) {
        PathExponentialMod.LOGGER.warn(
                "[path_exponential] skipping pathUpgrades entry \"{}\": {}", entry, why);
    }

    /**
     * Returns def only when the config is not loaded yet.
     */
    private static boolean safeBool(BooleanSupplier s, boolean def) {
        try {
            return s.getAsBoolean();
        } catch (IllegalStateException notLoaded) {
            return def;
        }
    }
}
