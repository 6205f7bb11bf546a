/*
 * Draws a horizontal guide through the owner's start point, running from the start x to the new
 * mouse x with 60 extra on each side, and puts a marker at the start point. getBounds reports the
 * area this covers.
 */
package app.graph.route;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class MoveHintPainter implements HintDrawable {
    private final x.geom.Coordinate newMouseCoordinates;
    private final MoveMode owner;

    MoveHintPainter(MoveMode owner, x.geom.Coordinate newMouseCoordinates) {
        this.owner = owner;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    public void paint(Graphics2D graphics) {
        double min = Math.min(owner.getStartPoint().x, newMouseCoordinates.x);
        double max = Math.max(owner.getStartPoint().x, newMouseCoordinates.x);
        graphics.draw(new Line2D.Double(min - 60.0, owner.getStartPoint().y, max + 60.0, owner.getStartPoint().y));
        MarkerPainter.paintMarker(graphics, owner.getStartPoint().x, owner.getStartPoint().y);
    }

    public Rectangle getBounds() {
        double min = Math.min(owner.getStartPoint().x, newMouseCoordinates.x);
        double max = Math.max(owner.getStartPoint().x, newMouseCoordinates.x);
        // Adds 10 more on the left, and spans 20 above and below the line. For example, start x
        // 100 and mouse x 40 give x = 40 − 70 = −30 and width = 60 + 130 = 190, so the right edge
        // is at 160, where the line ends.
        return new Rectangle((int) (min - 60.0 - 10.0), (int) (owner.getStartPoint().y - 20.0), (int) (max - min + 130.0), 40);
    }
}
