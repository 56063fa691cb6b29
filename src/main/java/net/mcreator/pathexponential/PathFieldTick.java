package net.mcreator.pathexponential;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Drives {@link PathAttribute} for players and mobs standing in the path field. Each
 * entity gets one speed value from the best reading in range.
 */
public class PathFieldTick {

    /** Hard cap on the number of markers the corridor scan collects. */
    private static final int MAX_MARKERS = 64;

    /** Mobs with no player within this range are skipped. */
    private static final double MOB_PLAYER_RANGE = 48.0;

    /**
     * Each entity is only rechecked when its own tick counter hits its cadence, so checks spread
     * across ticks instead of all landing together.
     */
    public static void onWorldTick(class_3218 level) {
        // Master switch: when off, the field does nothing at all.
        if (!safeEnabled()) return;
        // Two passes on two cadences: players first, then mobs.
        for (class_3222 player : level.method_18456()) {
            tickPlayer(player);
        }
        for (class_1297 entity : level.method_27909()) {
            if (entity instanceof class_1308 mob) {
                tickMob(mob);
            }
        }
    }

    /** Drops the cached reading and grace entry of an unloaded entity. */
    public static void onEntityUnload(class_1297 entity, class_3218 level) {
        PathField.forget(entity.method_5667());
        forgetGrace(entity.method_5667());
    }

    private static void tickPlayer(class_3222 player) {
        int recheck = safeInt(() -> PathExpConfig.RECHECK_TICKS.get(), 4);
        // RECHECK_TICKS must be at least 1, since 0 would divide by zero. With 4, a player checks
        // at ticks 12, 16, 20 and so on.
        if (player.field_6012 % recheck != 0) return;

        // Runs before the glide, swim and ride exits, so debug output still shows then.
        if (PathDebug.isEnabled(player)) PathDebug.render(player);

        // Gliding or swimming players get no path speed.
        if (player.method_6128() || player.method_5681()) {
            // Cleared straight away; the grace window in apply does not cover this.
            PathAttribute.clear(player);
            return;
        }

        // Neither do players riding something.
        if (player.method_5765()) {
            PathAttribute.clear(player);
            return;
        }

        check(player, /*bonusScale*/ 1.0, /*rideBonus*/ 0.0);
    }

    /**
     * A mountable mob ridden by a player gets the full curve plus the ride bonus on the
     * player cadence. Other mobs get the scaled mob curve, on their own cadence, only when
     * enabled, not immune, near a player and actually navigating.
     */
    private static void tickMob(class_1308 mob) {
        // Ridden by a player and in the mountable tag.
        if (mob.method_5642() instanceof class_1657 && PathLevels.isMountable(mob.method_5864())) {
            // A ridden mount uses the player cadence, not MOB_RECHECK_TICKS.
            int recheck = safeInt(() -> PathExpConfig.RECHECK_TICKS.get(), 4);
            if (mob.field_6012 % recheck != 0) return;
            check(mob, 1.0, safeDouble(() -> PathExpConfig.MOUNT_RIDDEN_BONUS.get(), 0.10));
            return;
        }

        // The cheap config and tag checks go first, so the nearest-player search only runs for
        // mobs that can still qualify.
        if (!safeBool(() -> PathExpConfig.APPLY_TO_MOBS.get(), true)) return;
        // Immune types are skipped before the nearest-player query.
        if (PathLevels.isImmune(mob.method_5864())) return;
        int mobRecheck = safeInt(() -> PathExpConfig.MOB_RECHECK_TICKS.get(), 15);
        if (mob.field_6012 % mobRecheck != 0) return;
        // Any player within 48 blocks is enough. Null means none is in range.
        if (mob.method_37908().method_18460(mob, MOB_PLAYER_RANGE) == null) return;
        // A mob with idle navigation is not going anywhere, so skip it.
        if (mob.method_5942().method_6357()) return;
        check(mob, safeDouble(() -> PathExpConfig.MOB_BONUS_SCALE.get(), 0.5), 0.0);
    }

    /**
     * Scan the field and apply the speed bonus. {@code bonusScale} scales the curve
     * before it hits the attribute (1.0 for players and ridden mounts, the configured mob
     * scale for other mobs). {@code rideBonus} is extra on top, zero for everything but a
     * ridden mount.
     */
    private static void check(class_1309 entity, double bonusScale, double rideBonus) {
        // resolve may serve a cached reading up to MAX_AGE_TICKS old instead of scanning.
        apply(entity, PathField.resolve(entity), bonusScale, rideBonus);
    }

    /**
     * Scan the field around an entity. No side effects on the entity, only block reads.
     *
     * <p>Any negator near the feet returns {@link PathField.PathFieldResult#NONE}. Otherwise
     * the markers around the feet are counted; when at least {@code blocksInRadiusToBePath}
     * were seen and only one level lies within {@code markerRadius}, the best level wins
     * outright. Otherwise {@link #bestCorridor} looks for corridors between nearby markers, and
     * if that finds nothing a corroborated best level is still used.
     */
    static PathField.PathFieldResult scan(class_1309 entity) {
        class_1937 level = entity.method_37908();
        class_2338 feet = entity.method_24515();
        // With the default 2.0, half is 1.0 and nr is 2. The negator check then reads a 5 by 5 by
        // 3 box, 75 blocks.
        double blocksAcross = Math.max(0.5, safeDouble(() -> PathExpConfig.BLOCKS_ACROSS.get(), 2.0));
        double half = blocksAcross / 2.0;
        int nr = (int) Math.ceil(Math.max(1.0, blocksAcross));

        // Any negator around the feet turns the whole field off.
        for (int dx = -nr; dx <= nr; dx++) for (int dz = -nr; dz <= nr; dz++) for (int dy = -1; dy <= 1; dy++) {
            if (PathLevels.isNegator(level.method_8320(feet.method_10069(dx, dy, dz)))) {
                return PathField.PathFieldResult.NONE;
            }
        }

        double ex = entity.method_23317();
        double ez = entity.method_23321();

        // Zero or negative means "use half of blocksAcross".
        double markerR = safeDouble(() -> PathExpConfig.MARKER_RADIUS.get(), 0.0);
        if (markerR <= 0.0) markerR = half;
        // markerR 1.0 gives ar 1: a 3 by 3 square on two layers, 18 blocks.
        int ar = Math.max(1, (int) Math.ceil(markerR));
        int bestLevel = 0;
        int markersSeen = 0;
        int levelsInBand = 0;

        // Every marker in the square counts toward density; only those within markerR
        // count toward the level band.
        for (int dx = -ar; dx <= ar; dx++) for (int dz = -ar; dz <= ar; dz++) {
            // Only the feet layer and the layer directly below are read.
            for (int dy = 0; dy >= -1; dy--) {
                class_2338 p = feet.method_10069(dx, dy, dz);
                int lvl = PathLevels.levelOf(level.method_8320(p));
                if (lvl == 0) continue;
                markersSeen++;
                // Distances are measured to the block centre.
                double mx = p.method_10263() + 0.5;
                double mz = p.method_10260() + 0.5;
                double distSq = (ex - mx) * (ex - mx) + (ez - mz) * (ez - mz);
                if (distSq > markerR * markerR) continue;
                // One bit per distinct level, so bitCount gives the number of different levels in
                // the band.
                levelsInBand |= (1 << lvl);
                if (lvl > bestLevel) bestLevel = lvl;
            }
        }

        // An instant hit needs both density and a single level in the band.
        int minMarkers = safeInt(() -> PathExpConfig.BLOCKS_IN_RADIUS_TO_BE_PATH.get(), 2);
        // Density counts every marker in the square and both layers, even those outside markerR.
        boolean corroborated = markersSeen >= minMarkers;
        // An empty band also passes this test. The bestLevel > 0 check is what keeps that case
        // out.
        boolean oneLevel = Integer.bitCount(levelsInBand) <= 1;

        if (bestLevel > 0 && corroborated && oneLevel) {
            return new PathField.PathFieldResult(true, bestLevel, PathExpConfig.speedForLevel(bestLevel));
        }

        // Reached when the band holds mixed levels, density is too low, or no marker lies within
        // markerR.
        PathField.PathFieldResult corridor = bestCorridor(entity, level, feet, ex, ez, half);
        if (corridor != null) return corridor;

        // Mixed levels and no corridor found: fall back to the best corroborated level.
        if (bestLevel > 0 && corroborated) {
            return new PathField.PathFieldResult(true, bestLevel, PathExpConfig.speedForLevel(bestLevel));
        }

        return PathField.PathFieldResult.NONE;
    }

    /** One level stamp. */
    private static final class Marker {
        final double x, z;
        final int level;
        Marker(double x, double z, int level) { this.x = x; this.z = z; this.level = level; }
    }

    /**
     * The corridor scan. Collects markers within the detection radius, links each to its nearest
     * {@code linkK} neighbours, and checks the corridors between linked markers that pass
     * within {@code half} of the entity. Returns null when no corridor beats 1.0.
     */
    private static PathField.PathFieldResult bestCorridor(class_1309 entity, class_1937 level,
            class_2338 feet, double ex, double ez, double half) {
        // Default 6.0 gives r 6: 13 by 13 columns on 5 layers, 845 reads, stopping early at 64
        // markers.
        double detR = Math.max(1.0, safeDouble(() -> PathExpConfig.DETECTION_RADIUS.get(), 6.0));
        int vTol = safeInt(() -> PathExpConfig.VERTICAL_TOLERANCE.get(), 2);
        double grad = safeDouble(() -> PathExpConfig.GRADIENT_FACTOR.get(), 4.0);
        int linkK = safeInt(() -> PathExpConfig.LINK_K.get(), 3);

        // Gather the level stamps around us, at most MAX_MARKERS of them.
        int r = (int) Math.ceil(detR);
        List<Marker> markers = new ArrayList<>();
        class_2338.class_2339 mp = new class_2338.class_2339();
        scan:
        for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++) for (int dy = -vTol; dy <= vTol; dy++) {
            // When the 64-marker cap hits, the kept markers are the first in loop order from the
            // -r corner, not the nearest.
            mp.method_10103(feet.method_10263() + dx, feet.method_10264() + dy, feet.method_10260() + dz);
            int lvl = PathLevels.levelOf(level.method_8320(mp));
            if (lvl == 0) continue;
            // Height is dropped, so markers at different heights within vTol link as if flat.
            markers.add(new Marker(mp.method_10263() + 0.5, mp.method_10260() + 0.5, lvl));
            if (markers.size() >= MAX_MARKERS) break scan;
        }

        int minMarkers = safeInt(() -> PathExpConfig.BLOCKS_IN_RADIUS_TO_BE_PATH.get(), 2);
        int n = markers.size();
        // The corridor scan needs the same marker count as the instant hit.
        if (n < minMarkers) return null;

        // Link each marker to its nearest few neighbours.
        boolean[][] link = new boolean[n][n];
        double[] d2 = new double[n];
        for (int i = 0; i < n; i++) {
            Marker a = markers.get(i);
            for (int j = 0; j < n; j++) {
                // Marking itself as infinitely far means a marker never links to itself.
                if (j == i) { d2[j] = Double.MAX_VALUE; continue; }
                Marker b = markers.get(j);
                double ddx = a.x - b.x, ddz = a.z - b.z;
                d2[j] = ddx * ddx + ddz * ddz;
            }
            // Links are one-directional picks. A pair is checked if either side picked the other.
            // With fewer than linkK other markers the loop stops when none remain.
            for (int pick = 0; pick < linkK; pick++) {
                int best = -1;
                double bd = Double.MAX_VALUE;
                // On equal distance the lowest index wins.
                for (int j = 0; j < n; j++) if (d2[j] < bd) { bd = d2[j]; best = j; }
                if (best < 0) break;
                link[i][best] = true;
                d2[best] = Double.MAX_VALUE;
            }
        }

        // Check every linked pair: same-level corridors give that level's speed, mixed
        // ones a blend along the corridor. The best of each kind is kept.
        double prune = half + 1.0;

        // Starting at 1.0 means only corridors that actually speed up register.
        double bestPure = 1.0; int bestPureLevel = 0;
        double bestBlend = 1.0; int bestBlendLevel = 0;

        for (int i = 0; i < n; i++) {
            Marker a = markers.get(i);
            for (int j = i + 1; j < n; j++) {
                if (!link[i][j] && !link[j][i]) continue;
                Marker b = markers.get(j);
                // Skip pairs whose endpoints are both farther than the prune distance.
                double da2 = (ex - a.x) * (ex - a.x) + (ez - a.z) * (ez - a.z);
                double db2 = (ex - b.x) * (ex - b.x) + (ez - b.z) * (ez - b.z);
                if (da2 > prune * prune && db2 > prune * prune) continue;

                PathGeometry.Proj proj = PathGeometry.distToSegment(ex, ez, a.x, a.z, b.x, b.z);
                if (proj.dist > half) continue; // the entity's footprint does not reach this corridor

                if (a.level == b.level) {
                    double mult = PathExpConfig.speedForLevel(a.level);
                    if (mult > bestPure) { bestPure = mult; bestPureLevel = a.level; }
                } else {
                    double segLen = Math.sqrt((b.x - a.x) * (b.x - a.x) + (b.z - a.z) * (b.z - a.z));
                    double mult = PathGeometry.blend(PathExpConfig.speedForLevel(a.level),
                            PathExpConfig.speedForLevel(b.level), proj.t, segLen, grad);
                    // The reported level is the higher endpoint, while the multiplier is the blend
                    // at the entity's position.
                    if (mult > bestBlend) { bestBlend = mult; bestBlendLevel = Math.max(a.level, b.level); }
                }
            }
        }

        // The stronger of the two wins; a tie goes to the blended corridor.
        if (bestBlend > 1.0 && bestBlend >= bestPure) {
            return new PathField.PathFieldResult(true, bestBlendLevel, bestBlend);
        }
        if (bestPure > 1.0) {
            return new PathField.PathFieldResult(true, bestPureLevel, bestPure);
        }
        return null;
    }

    /** Tick each entity was last seen in the field, for the grace window. */
    private static final Map<UUID, Integer> LAST_IN_FIELD = new ConcurrentHashMap<>();

    private static void apply(class_1309 entity, PathField.PathFieldResult result,
            double bonusScale, double rideBonus) {
        UUID id = entity.method_5667();
        if (!result.inField) {
            // Out of the field: keep the boost for a short grace window, then clear it.
            int grace = safeInt(() -> PathExpConfig.FIELD_GRACE_TICKS.get(), 10);
            Integer lastTick = LAST_IN_FIELD.get(id);
            // With grace 10 and a last in-field tick of 100, a miss at 108 keeps the boost and a
            // miss at 112 clears it. Grace 0, or no record, clears at once.
            if (grace > 0 && lastTick != null && (entity.field_6012 - lastTick) <= grace) {
                return; // still inside the grace window, leave the boost exactly as it was
            }
            LAST_IN_FIELD.remove(id);
            PathAttribute.clear(entity);
            return;
        }
        // Every in-field check refreshes the grace anchor.
        LAST_IN_FIELD.put(id, entity.field_6012);
        double bonus = PathField.sumBonuses(entity, result);
        // Multiplier 1.40 with mob scale 0.5 gives 1.20. A ridden mount with ride bonus 0.10 gets
        // 1.50. Registered bonuses add on top.
        PathAttribute.apply(entity, 1.0 + (result.multiplier - 1.0) * bonusScale + rideBonus + bonus);
    }

    static void forgetGrace(UUID id) {
        LAST_IN_FIELD.remove(id);
    }

    // ---------------------------------------------------------------------------------
    //  Safe config readers. A config read before the config has loaded throws
    //  IllegalStateException; these fall back to the given default instead.
    // ---------------------------------------------------------------------------------

    private static int safeInt(IntSupplier s, int def) {
        // Only the not-loaded case falls back. Any other exception propagates.
        try { return s.getAsInt(); } catch (IllegalStateException e) { return def; }
    }

    private static double safeDouble(DoubleSupplier s, double def) {
        try { return s.getAsDouble(); } catch (IllegalStateException e) { return def; }
    }

    private static boolean safeBool(BooleanSupplier s, boolean def) {
        try { return s.getAsBoolean(); } catch (IllegalStateException e) { return def; }
    }

    /** Whether the system is enabled; a config that is not loaded yet reads as off. */
    static boolean safeEnabled() {
        // Reading as off before load means nothing scans during startup.
        try { return PathExpConfig.ENABLED.get(); } catch (IllegalStateException e) { return false; }
    }
}
