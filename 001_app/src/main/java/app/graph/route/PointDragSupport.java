package app.graph.route;

import java.awt.dnd.DragSourceListener;

/**
 * Remembers the point being dragged until its drag ends.
 */
class PointDragSupport {
   private CanvasPoint draggedPoint;

   DragSourceListener startDrag(CanvasPoint point) {
      draggedPoint = point;
      return new DragEndCleaner(this, point);
   }

   static CanvasPoint draggedPointOf(PointDragSupport support) {
      return support.draggedPoint;
   }

   static void setDraggedPoint(PointDragSupport support, CanvasPoint point) {
      support.draggedPoint = point;
   }
}
