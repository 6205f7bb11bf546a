package app.graph.tree;

import app.graph.route.CanvasPoint;

/**
 * Hit-tests node drawings with a tolerance around the point.
 */
class GraphView {
   private final double tolerance;

   GraphView(double tolerance) {
      this.tolerance = tolerance;
   }

   boolean containsPoint(CanvasPoint point, double x, double y) {
      // This tests a square of side 2 * tolerance centred on the point. Example: a tolerance of 3
      // at (10, 10) covers 7 to 13 on both axes.
      return point.intersects(x - tolerance, y - tolerance, 2 * tolerance, 2 * tolerance, null);
   }
}
