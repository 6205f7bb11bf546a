package app.graph.route;

/**
 * Remembers the point being dragged until its drag ends.
 */
class PointDragSupport {
   /**
    * Starts null; setDraggedPoint with null clears it.
    */
   private CanvasPoint draggedPoint;
   static CanvasPoint draggedPointOf(PointDragSupport support) {
      return support.draggedPoint;
   }

   static void setDraggedPoint(PointDragSupport support, CanvasPoint point) {
      support.draggedPoint = point;
   }
}
