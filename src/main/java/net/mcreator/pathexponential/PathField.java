package net.mcreator.pathexponential;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2680;

/**
 * The public API of the exponential-path system.
 *
 * <p>{@link #addLevelProvider} registers extra sources of a path level for a block, and
 * {@link #addBonus} adds a flat speed bonus for an entity that is inside an active level.
 * The query {@link #resolve} asks "is this entity on a path, at which level and which
 * speed" without touching the entity's speed.
 */
public final class PathField {

    private PathField() {}

    /** Result of evaluating one entity against the path/negation field. */
    public static final class PathFieldResult {
        /** Outside any level. */
        public static final PathFieldResult NONE = new PathFieldResult(false, 0, 1.0);

        /** True when the entity currently stands in an active path field. */
        public final boolean inField;
        /** The resolved level, {@code 0} when {@link #inField} is false. */
        public final int level;
        /** The speed multiplier for that level. */
        public final double multiplier;

        public PathFieldResult(boolean inField, int level, double multiplier) {
            this.inField = inField;
            this.level = level;
            this.multiplier = multiplier;
        }
    }

    /**
     * Grants a flat speed bonus to an entity that is inside the field. Consulted whenever
     * that entity is in an active field (any level). Keep it cheap: this can run every
     * few ticks.
     */
    @FunctionalInterface
    public interface PathFieldBonus {
        double bonus(class_1309 living, PathFieldResult result);
    }

    /**
     * Supplies path levels of your own. Given a block state, return the level it should
     * count as, or {@code 0} to say it is not yours. Keep it cheap.
     */
    @FunctionalInterface
    public interface LevelProvider {
        int levelOf(class_2680 state);
    }

    /**
     * Copy-on-write so the tick pass can iterate while another thread registers. Each loop sees a
     * snapshot.
     */
    private static final List<LevelProvider> PROVIDERS =
            new CopyOnWriteArrayList<>();

    /** Register a level provider. See {@link LevelProvider}. */
    public static void addLevelProvider(LevelProvider provider) {
        if (provider != null) PROVIDERS.add(provider);
    }

    /** The strongest level the providers give this block, or 0. */
    static int providedLevel(class_2680 state) {
        if (PROVIDERS.isEmpty()) return 0;
        int best = 0;
        for (LevelProvider p : PROVIDERS) {
            int lvl = p.levelOf(state);
            // The highest answer wins whatever the registration order. Zero or negative answers
            // never lift the result above 0.
            if (lvl > best) best = lvl;
        }
        return best;
    }

    /**
     * Copy-on-write for the same reason as PROVIDERS.
     */
    private static final List<PathFieldBonus> BONUSES =
            new CopyOnWriteArrayList<>();

    /** Register a flat speed bonus provider. See {@link PathFieldBonus}. */
    public static void addBonus(PathFieldBonus bonus) {
        if (bonus != null) BONUSES.add(bonus);
    }

    /**
     * Sums every registered bonus for this entity. A provider that throws is skipped, so
     * one bad handler cannot take the field down along with it.
     */
    static double sumBonuses(class_1309 living, PathFieldResult result) {
        if (BONUSES.isEmpty()) return 0.0;
        double total = 0.0;
        for (PathFieldBonus b : BONUSES) {
            try {
                // Bonuses simply add up. A negative bonus lowers the total, and nothing here
                // clamps it.
                total += b.bonus(living, result);
            } catch (RuntimeException e) {
                // A third party handler blew up: skip it rather than let one bad provider
                // take the whole bonus off for everyone.
            }
        }
        return total;
    }

    // ---------------------------------------------------------------------------------
    //  Position cache. While an entity holds still, remember the result and the position
    //  it was taken at, and only rescan once it actually moves or the entry ages out.
    //  Keyed by UUID; entries are dropped in PathFieldTick.onEntityUnload.
    // ---------------------------------------------------------------------------------

    /** A cached field reading and where it was taken, for the displacement dirty check. */
    private static final class Entry {
        final class_243 pos;
        final int tick;
        final PathFieldResult result;

        Entry(class_243 pos, int tick, PathFieldResult result) {
            this.pos = pos;
            this.tick = tick;
            this.result = result;
        }
    }

    /**
     * Concurrent map because resolve, invalidate and the unload hook may touch it from different
     * threads.
     */
    private static final Map<UUID, Entry> CACHE = new ConcurrentHashMap<>();

    /**
     * Squared distance a tracked entity can move before its cached field reading is
     * rebuilt rather than served, about 0.4 blocks.
     */
    private static final double MOVE_EPSILON_SQ = 0.4 * 0.4;

    /** Age in ticks after which a cached reading is rebuilt even if the entity has not moved. */
    private static final int MAX_AGE_TICKS = 20;

    /**
     * Is this entity currently on a path, and if so which level and how fast. No side
     * effects on the entity. Returns {@link PathFieldResult#NONE} on the client, for a
     * null entity, or when the system is disabled.
     *
     * <p>Results are cached per entity and only rebuilt when it has moved far enough, or
     * its cached reading is old enough.
     */
    public static PathFieldResult resolve(class_1309 living) {
        // A client-side world never scans and never writes to the cache.
        if (living == null || living.method_37908().method_8608()) return PathFieldResult.NONE;
        // Master switch: off means no scan at all.
        if (!PathFieldTick.safeEnabled()) return PathFieldResult.NONE;

        UUID id = living.method_5667();
        class_243 now = living.method_19538();
        int tick = living.field_6012;

        Entry cached = CACHE.get(id);
        if (cached != null) {
            // Compared against a squared threshold: 0.16 here means 0.4 blocks.
            boolean notMoved = cached.pos.method_1025(now) < MOVE_EPSILON_SQ;
            // With MAX_AGE_TICKS 20, a reading taken at tick 100 is served through tick 119 and
            // rebuilt at 120.
            boolean fresh = (tick - cached.tick) < MAX_AGE_TICKS;
            if (notMoved && fresh) return cached.result;
        }

        // Moved, missing entry, or too old: one fresh scan, remembered for next time.
        PathFieldResult fresh = PathFieldTick.scan(living);
        // The anchor is where the scan happened, not the last position seen. Small steps add up:
        // moving 0.1 per check rescans once 0.4 blocks from the anchor.
        CACHE.put(id, new Entry(now, tick, fresh));
        return fresh;
    }

    /** Drop a cached reading, forcing the next {@link #resolve} to rescan. */
    public static void invalidate(UUID id) {
        // A null id is ignored.
        if (id != null) CACHE.remove(id);
    }

    /** Convenience overload that derives the id from the entity. */
    public static void invalidate(class_1297 entity) {
        if (entity != null) CACHE.remove(entity.method_5667());
    }

    /** Internal: the tick pass calls this when an entity unloads so the cache never leaks. */
    static void forget(UUID id) {
        // The id must not be null, because ConcurrentHashMap rejects null keys.
        CACHE.remove(id);
    }
}
