package app.graph.route;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Tests whether an object intersects a corridor given by a path.
 */
public interface IntersectionTester {

    /**
     * Performs an intersection test against the given corridor.
     *
     * @param context   The context for the test.
     * @param info      Helper object that contain additional information for the test.
     * @param path      The path that defines the corridor.
     * @param obstacleBounds The bounds of the obstacle.
     * @param start     selects which end of the path is tested.
     * @return true if the test reports an intersection.
     */
    public boolean test(final PortContext context, final HitInfo info, 
        final GeneralPath path, final Rectangle2D obstacleBounds, final boolean start);
}
