package net.mcreator.pathexponential;

/**
 * Pure geometry for {@link PathFieldTick}'s second phase, the part with no Minecraft in it.
 */
public final class PathGeometry {

    private PathGeometry() {}

    /** A point projected onto a corridor. */
    public static final class Proj {
        /** How far the entity is from the corridor. */
        public final double dist;
        /** Where along it, 0 is endpoint A, 1 is endpoint B. */
        public final double t;

        Proj(double dist, double t) { this.dist = dist; this.t = t; }
    }

    /**
     * Distance from a point to a corridor, and the position along it.
     *
     * <p>{@code t} is clamped to the segment, so outside the ends the distance is to the
     * nearer endpoint.
     */
    public static Proj distToSegment(double px, double pz, double ax, double az, double bx, double bz) {
        double vx = bx - ax, vz = bz - az;
        double wx = px - ax, wz = pz - az;
        double vv = vx * vx + vz * vz;
        // A zero-length corridor (both ends on one block) gives t 0, so the distance is to A.
        double t = vv > 0 ? (wx * vx + wz * vz) / vv : 0.0;
        t = clamp(t, 0.0, 1.0);
        double dx = wx - vx * t;
        double dz = wz - vz * t;
        return new Proj(Math.sqrt(dx * dx + dz * dz), t);
    }

    /**
     * The multiplier at position {@code t} along a corridor between two levels. The ends
     * land exactly on their own level's multiplier.
     *
     * @param segLen the corridor length, used to scale {@code gradientFactor}
     */
    public static double blend(double multA, double multB, double t, double segLen, double gradientFactor) {
        double u;
        if (gradientFactor <= 0.0) {
            // Off: a hard step at the midpoint.
            u = t < 0.5 ? 0.0 : 1.0;
        } else {
            // A linear ramp about gradientFactor blocks long, centred on the midpoint:
            // steep when gradientFactor is small, gentle when it is large.
            u = clamp(0.5 + (t - 0.5) * (segLen / gradientFactor), 0.0, 1.0);
        }
        return multA + (multB - multA) * u;
    }

    public static double clamp(double v, double lo, double hi) {
        // Expects lo <= hi.
        return v < lo ? lo : (v > hi ? hi : v);
    }
}
