package app.graph.route;

/**
 * Moves a point from where the drag started.
 */
class MoveMode {
   /**
    * Fixed for the whole drag; moves are measured from it.
    */
   private final x.geom.Coordinate startPoint;

   MoveMode(x.geom.Coordinate startPoint) {
      this.startPoint = startPoint;
   }

   x.geom.Coordinate getStartPoint() {
      return startPoint;
   }
}
