/*
 * A snap rule that never applies: appliesTo always returns false, and snap hands back the incoming
 * flags without touching the point.
 */
package app.graph.route;

import java.awt.geom.Point2D;

class BendPointShifter extends SnapRule {
  BendPointShifter(double tolerance, HintDrawable painter) {
      super(tolerance, painter);
   }

   public boolean appliesTo(x.geom.Coordinate from, x.geom.Coordinate to, byte mode) {
      return false;
   }

   public byte snap(x.geom.Coordinate from, Point2D.Double point, byte flags) {
      return flags;
   }
}
