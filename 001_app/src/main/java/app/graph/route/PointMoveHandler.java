/*
 * Snap rule that never applies; its snap lets the owner's adjuster move the point and reports
 * which axes moved.
 */
package app.graph.route;

import java.awt.geom.Point2D;

class PointMoveHandler extends SnapRule {
    private final SnapContext owner;

    PointMoveHandler(SnapContext owner, double dropTolerance) {
        super(dropTolerance);
        this.owner = owner;
    }

    public byte snap(x.geom.Coordinate from, Point2D.Double point, byte flags) {
        double oldX = point.x;
        double oldY = point.y;
        SnapContext.adjusterOf(owner).adjust(point);
        // Bit 1 marks a changed x and bit 2 a changed y, ORed into the incoming flags; for
        // example, (3,4) adjusted to (3,6) with flags 0 returns 2.
        return (byte) ((oldX != point.x ? 1 : 0) | (oldY != point.y ? 2 : 0) | flags);
    }

    public boolean appliesTo(x.geom.Coordinate from, x.geom.Coordinate to, byte mode) {
        return false;
    }
}
