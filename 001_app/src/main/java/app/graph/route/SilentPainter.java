/*
 * PointPainter built from another painter whose paint draws nothing, whatever point it is given.
 */
package app.graph.route;

import java.awt.Graphics2D;

final class SilentPainter extends PointPainter {
   SilentPainter(PointPainter source) {
      super(source);
   }

   public void paint(Graphics2D graphics, CanvasPoint point) {
   }
}
