package app.graph.route;

/**
 * Paints a point as a dot at the centre of its drawing.
 */
class PointPainter {
   /**
    * The painter keeps no state, so there is nothing to copy.
    */
   PointPainter(PointPainter source) {
   }
}
