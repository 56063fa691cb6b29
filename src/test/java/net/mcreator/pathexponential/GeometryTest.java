/*
 * Checks the corridor math: the distance from a point to a segment, with the projection clamped to
 * its ends, and the speed blend along a segment.
 */
package net.mcreator.pathexponential;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeometryTest {
    @Test
    void projectionIsClampedToTheCorridor() {
        PathGeometry.Proj past = PathGeometry.distToSegment(7, 0, 0, 0, 4, 0);
        assertEquals(1.0, past.t);
        assertEquals(3.0, past.dist);
        PathGeometry.Proj point = PathGeometry.distToSegment(3, 4, 0, 0, 0, 0);
        assertEquals(0.0, point.t);
        assertEquals(5.0, point.dist);
    }

    @Test
    void blendStepsAtTheMidpointWithoutGradientAndRampsOverGradientFactorBlocks() {
        assertEquals(1.0, PathGeometry.blend(1.0, 2.0, 0.49, 4, 0));
        assertEquals(2.0, PathGeometry.blend(1.0, 2.0, 0.5, 4, 0));
        // Gradient 4 over length 8 ramps from t 0.25 to 0.75, so t 0.5 is halfway (1.5) and t 0.3
        // is a tenth of the way (1.1).
        assertEquals(1.5, PathGeometry.blend(1.0, 2.0, 0.5, 8, 4));
        assertEquals(1.1, PathGeometry.blend(1.0, 2.0, 0.3, 8, 4), 1e-9);
        assertEquals(1.0, PathGeometry.blend(1.0, 2.0, 0.1, 8, 4));
        assertEquals(2.0, PathGeometry.blend(1.0, 2.0, 0.9, 8, 4));
    }
}
