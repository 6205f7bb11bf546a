package app.graph.route;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves a point from where the drag started, letting each rule that applies snap it in turn.
 */
class MoveMode {
   final List rules = new ArrayList();
   private x.geom.Coordinate startPoint;
   private byte flags;

   x.geom.Coordinate getStartPoint() {
      return startPoint;
   }

   /**
    * Starting a drag arms the drag shift handlers.
    */
   void start(x.geom.Coordinate point) {
      startPoint = point;
      for (Object rule : rules) {
         if (rule instanceof DragShiftHandler) {
            ((DragShiftHandler) rule).dragged = true;
         }
      }
   }

   Point2D.Double move(x.geom.Coordinate to) {
      Point2D.Double point = new Point2D.Double(to.x, to.y);
      flags = 0;
      for (Object o : rules) {
         SnapRule rule = (SnapRule) o;
         if (rule.appliesTo(startPoint, to, (byte) 0)) {
            flags = rule.snap(startPoint, point, flags);
         }
      }
      return point;
   }

   /**
    * The guide for the last move: the start row, when a rule locked the point to it.
    */
   HintDrawable hintFor(x.geom.Coordinate mouse) {
      return (flags & 2) != 0 ? new MoveHintPainter(this, mouse) : null;
   }
}
