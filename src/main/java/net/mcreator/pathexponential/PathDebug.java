/*
 * A /pathdebug command turns a per-player flag on or off, and render draws the path network around
 * one player. The scan looks at block states around the player's feet and puts a coloured particle
 * above each block with a nonzero PathLevels level. Each marker is linked to its nearest
 * neighbours, and only links whose horizontal segment passes within half of blocksAcross of the
 * player are drawn. Finally it reads back the speed modifier PathAttribute applied and shows that
 * multiplier, with the level PathField resolves, on the action bar. Config reads fall back to
 * defaults if a getter throws IllegalStateException.
 */
package net.mcreator.pathexponential;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.DoubleSupplier;
import java.util.function.IntSupplier;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.joml.Vector3f;

/**
 * Draws the detected path network and each player's current field — particles for
 * the eyes, the field tier on the action bar — so a build can be checked without
 * guessing.
 *
 * Particles are only emitted where someone asked for them, and only around that
 * player, and capped.
 */
public class PathDebug {

    /**
     * Keyed by UUID, so no player object is held. Entries leave only through the off command,
     * toggle, or onDisconnect.
     */
    private static final Set<UUID> ENABLED = ConcurrentHashMap.newKeySet();

    // Cap on the markers scanned and drawn per render.
    private static final int MAX_MARKERS = 64;

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // "/pathdebug on" and "/pathdebug off" set the state outright, and a bare "/pathdebug"
        // toggles it. Each returns 1 on success and 0 when the source is not a player.
        dispatcher.register(class_2170.method_9247("pathdebug")
                .then(class_2170.method_9247("on").executes(ctx -> set(ctx, true)))
                .then(class_2170.method_9247("off").executes(ctx -> set(ctx, false)))
                .executes(PathDebug::toggle));
    }

    private static int toggle(CommandContext<class_2168> ctx) {
        class_3222 p = playerOrNull(ctx);
        if (p == null) {
            return 0;
        }
        // remove returns true only if the player was enabled, so negating it gives the new state.
        // If the player was enabled, it is removed and report(false) runs. If not, report(true)
        // adds the UUID.
        return report(ctx, !ENABLED.remove(p.method_5667()), p);
    }

    private static int set(CommandContext<class_2168> ctx, boolean on) {
        class_3222 p = playerOrNull(ctx);
        if (p == null) {
            return 0;
        }
        // Only the off branch removes here. The on branch relies on report to add the UUID, and
        // adding an existing UUID leaves the set unchanged.
        if (!on) {
            ENABLED.remove(p.method_5667());
        }
        return report(ctx, on, p);
    }

    private static int report(CommandContext<class_2168> ctx, boolean on, class_3222 p) {
        if (on) {
            // Adding lives here for both toggle and set, so report must run after any removal in
            // its caller.
            ENABLED.add(p.method_5667());
        }
        ctx.getSource().method_9226(
                () -> class_2561.method_43470("Path field debug " + (on ? "ON  (/pathdebug off to stop)" : "OFF")),
                false);
        return 1;
    }

    private static class_3222 playerOrNull(CommandContext<class_2168> ctx) {
        // Console and command-block sources get an error message and null, which each caller turns
        // into a 0 result.
        if (ctx.getSource().method_9228() instanceof class_3222 p) {
            return p;
        }
        ctx.getSource().method_9213(class_2561.method_43470("Only players can use /pathdebug."));
        return null;
    }

    /** Forget the state for a player who has left. */
    public static void onDisconnect(class_3222 player) {
        ENABLED.remove(player.method_5667());
    }

    public static boolean isEnabled(class_1657 p) {
        return ENABLED.contains(p.method_5667());
    }

    /** Draw the network near one player. */
    public static void render(class_3222 player) {
        class_3218 level = player.method_51469();
        class_2338 feet = player.method_24515();
        double ex = player.method_23317();
        double ez = player.method_23321();

        // Clamped from below again here, the radius to at least 1 and blocksAcross to at least
        // 0.5. This keeps the scan from shrinking to nothing and keeps the link threshold half
        // above zero.
        double detR = Math.max(1.0, safeDouble(PathExpConfig.DETECTION_RADIUS::get, 6.0));
        int vTol = safeInt(PathExpConfig.VERTICAL_TOLERANCE::get, 2);
        double across = Math.max(0.5, safeDouble(PathExpConfig.BLOCKS_ACROSS::get, 2.0));
        double half = across / 2.0;
        int linkK = safeInt(PathExpConfig.LINK_K::get, 3);

        // Rounds up, so 6.0 gives 6 and 6.2 gives 7. The scan box is (2r+1)² columns by (2·vTol+1)
        // heights. With defaults that is 13·13·5 = 845 block reads.
        int r = (int) Math.ceil(detR);

        // Markers: every path block within range.
        // {x, y, z, level}
        List<double[]> markers = new ArrayList<>();
        // One mutable position is reused for every lookup instead of allocating a new one per
        // block.
        class_2338.class_2339 mp = new class_2338.class_2339();
        // The label lets the cap break out of all three loops at once. Scanning runs from the x/z
        // corner, so which markers survive the cap depends on scan order, not on distance from the
        // player.
        scan:
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = -vTol; dy <= vTol; dy++) {
                    mp.method_10103(feet.method_10263() + dx, feet.method_10264() + dy, feet.method_10260() + dz);
                    int lvl = PathLevels.levelOf(level.method_8320(mp));
                    if (lvl == 0) {
                        continue;
                    }
                    double mx = mp.method_10263() + 0.5;
                    // Centred on the block and 1.05 above its base, just over the top face of a
                    // full block.
                    double my = mp.method_10264() + 1.05;
                    double mz = mp.method_10260() + 0.5;
                    markers.add(new double[]{mx, my, mz, lvl});
                    particle(player, levelColour(lvl), mx, my, mz);
                    if (markers.size() >= MAX_MARKERS) {
                        break scan;
                    }
                }
            }
        }

        int n = markers.size();
        // A link needs at least two markers.
        if (n >= 2) {
            // Link each marker to its linkK nearest neighbours (horizontal distance).
            boolean[][] link = new boolean[n][n];
            // Refilled for each i. Its own slot is set to MAX_VALUE so a marker never picks
            // itself.
            double[] d2 = new double[n];
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    if (j == i) {
                        d2[j] = Double.MAX_VALUE;
                    } else {
                        double ddx = markers.get(i)[0] - markers.get(j)[0];
                        double ddz = markers.get(i)[2] - markers.get(j)[2];
                        d2[j] = ddx * ddx + ddz * ddz;
                    }
                }
                // Runs linkK passes of a linear minimum search, and each pass blanks the neighbour
                // it picked. The strict < keeps the lower index on ties. Once every remaining
                // entry is MAX_VALUE, best stays -1 and the loop stops. With n = 2 and linkK = 3,
                // the second pass already breaks.
                for (int pick = 0; pick < linkK; pick++) {
                    int best = -1;
                    double bd = Double.MAX_VALUE;
                    for (int j = 0; j < n; j++) {
                        if (d2[j] < bd) {
                            bd = d2[j];
                            best = j;
                        }
                    }
                    if (best < 0) {
                        break;
                    }
                    link[i][best] = true;
                    d2[best] = Double.MAX_VALUE;
                }
            }
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    // Picks need not be mutual, since i may choose j without j choosing i.
                    // Checking both directions once per unordered pair (j > i) draws each line
                    // exactly once.
                    if (!link[i][j] && !link[j][i]) {
                        continue;
                    }
                    double[] a = markers.get(i);
                    double[] b = markers.get(j);
                    // Measured in the x/z plane only. With the default blocksAcross of 2.0, half
                    // is 1.0 block.
                    PathGeometry.Proj proj = PathGeometry.distToSegment(ex, ez, a[0], a[2], b[0], b[2]);
                    // Only draw links the player is standing roughly on.
                    if (proj.dist > half) {
                        continue;
                    }
                    drawLine(player, a[0], a[1], a[2], b[0], b[1], b[2]);
                }
            }
        }

        // And what the detector currently resolves for this player.
        double mult = currentMultiplier(player);
        // Above 1.0 only when PathAttribute left a modifier in place, so the extra particle at the
        // feet shows an applied bonus.
        if (mult > 1.0) {
            particle(player, class_2398.field_11211, ex, feet.method_10264() + 0.1, ez);
        }
        // The level is resolved fresh here, while mult reflects the modifier currently on the
        // attribute.
        int tier = PathField.resolve(player).level;
        // Two decimals, for example "level 2   x1.18   markers nearby: 7".
        String msg = mult > 1.0
                ? String.format("Path field: level %d   x%.2f   markers nearby: %d", tier, mult, n)
                : (n > 0 ? "Path field: none here   markers nearby: " + n
                         : "Path field: no markers nearby");
        player.method_7353(class_2561.method_43470(msg), true);
    }

    /** A colour per tier, spread over most of the hue range. */
    private static class_2390 levelColour(int level) {
        int max = Math.max(1, PathTiers.maxLevel());
        // Levels are clamped to 1..max and mapped linearly onto 0..0.8 of the hue wheel. With max
        // = 4, level 1 gives 0, level 2 gives about 0.267 and level 4 gives 0.8. The max == 1
        // branch avoids dividing by zero.
        float hue = max == 1 ? 0.0F : 0.8F * (class_3532.method_15340(level, 1, max) - 1) / (max - 1);
        // Returns packed RGB, which is unpacked byte by byte into 0..1 channels for the dust
        // colour.
        int rgb = class_3532.method_15369(hue, 0.9F, 1.0F);
        return new class_2390(new Vector3f(
                ((rgb >> 16) & 0xFF) / 255F, ((rgb >> 8) & 0xFF) / 255F, (rgb & 0xFF) / 255F), 1.0F);
    }

    private static double currentMultiplier(class_3222 player) {
        class_1324 inst = player.method_5996(class_5134.field_23719);
        if (inst == null) {
            return 1.0;
        }
        class_1322 m = inst.method_6199(PathAttribute.MODIFIER_ID);
        // PathAttribute stores multiplier − 1, so adding 1 back recovers it. A missing attribute
        // or modifier reads as the 1.0 baseline.
        return m == null ? 1.0 : 1.0 + m.comp_2449();
    }

    /** A line of particles between two points. */
    private static void drawLine(class_3222 p, double ax, double ay, double az,
                                 double bx, double by, double bz) {
        // Horizontal length only. Height changes stretch the line but do not add particles.
        double dist = Math.sqrt((bx - ax) * (bx - ax) + (bz - az) * (bz - az));
        // A few particles per block, so a long link reads as a line and not as two dots.
        int steps = Math.max(1, (int) (dist * 4));
        for (int s = 0; s <= steps; s++) {
            double t = (double) s / steps;
            particle(p, class_2398.field_11240, ax + (bx - ax) * t, ay + (by - ay) * t, az + (bz - az) * t);
        }
    }

    private static void particle(class_3222 p, class_2394 type,
                                 double x, double y, double z) {
        // Sent to this player only, with force set.
        p.method_51469().method_14166(p, type, true, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
    }

    /**
     * An IllegalStateException from the getter falls back to the default.
     */
    private static int safeInt(IntSupplier s, int def) {
        try {
            return s.getAsInt();
        } catch (IllegalStateException e) {
            return def;
        }
    }

    private static double safeDouble(DoubleSupplier s, double def) {
        try {
            return s.getAsDouble();
        } catch (IllegalStateException e) {
            return def;
        }
    }
}
