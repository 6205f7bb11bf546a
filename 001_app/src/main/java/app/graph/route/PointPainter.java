package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * Paints a point as a dot at the centre of its drawing.
 */
class PointPainter {
   Color color = Color.black;
   double radius = 3;

   PointPainter() {
   }

   PointPainter(PointPainter source) {
      color = source.color;
      radius = source.radius;
   }

   public void paint(Graphics2D graphics, CanvasPoint point) {
      graphics.setColor(color);
      graphics.fill(new Ellipse2D.Double(point.getCenterX() - radius, point.getCenterY() - radius, 2 * radius, 2 * radius));
   }
}
