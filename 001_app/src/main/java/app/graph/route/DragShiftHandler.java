/*
 * Snap rule that sets a point's y to the owner's start point y and marks this by setting flag bit
 * 2 in the result.
 */
package app.graph.route;

import java.awt.geom.Point2D;

class DragShiftHandler extends SnapRule {
    boolean dragged;
    private final MoveMode owner;

    DragShiftHandler(MoveMode owner, double dropTolerance, HintDrawable painter) {
        super(dropTolerance, painter);
        this.owner = owner;
    }

    public boolean appliesTo(x.geom.Coordinate from, x.geom.Coordinate to, byte mode) {
        // For example, with the start at (5,7) and dragged set, a target at (9,7) applies and one
        // at (5,7) does not.
        return dragged && to.x != owner.getStartPoint().x && to.y == owner.getStartPoint().y;
    }

    public byte snap(x.geom.Coordinate from, Point2D.Double point, byte flags) {
        dragged = (flags & 2) == 0;
        point.y = owner.getStartPoint().y;
        return (byte) (flags | 2);
    }
}
