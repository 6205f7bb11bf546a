package app.graph.route;

import java.awt.geom.Point2D;

/**
 * Moves a point to the nearest grid crossing.
 */
class GridAdjuster {
   private final double spacing;

   GridAdjuster(double spacing) {
      this.spacing = spacing;
   }

   void adjust(Point2D.Double point) {
      // Math.round takes halves upward. With spacing 10, 15 gives 20 and -15 gives -10.
      point.x = Math.round(point.x / spacing) * spacing;
      point.y = Math.round(point.y / spacing) * spacing;
   }
}
