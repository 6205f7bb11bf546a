/*
 * Draws a cross of two diagonal strokes, each reaching four units out on both axes from the point.
 */
package app.graph.route;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Marks a point with a small cross.
 */
final class MarkerPainter {
   private MarkerPainter() {
   }

   static void paintMarker(Graphics2D graphics, double x, double y) {
      graphics.draw(new Line2D.Double(x - 4, y - 4, x + 4, y + 4));
      graphics.draw(new Line2D.Double(x - 4, y + 4, x + 4, y - 4));
   }
}
