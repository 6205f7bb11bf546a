package app.graph.route;

import java.awt.geom.Point2D;

/**
 * A rule that may move a point while it is dragged. snap returns the flags with a bit set per
 * changed axis: 1 for x, 2 for y.
 */
abstract class SnapRule {
   final double tolerance;
   final HintDrawable painter;

   SnapRule(double tolerance, HintDrawable painter) {
      this.tolerance = tolerance;
      this.painter = painter;
   }

   SnapRule(double tolerance) {
      this(tolerance, null);
   }

   public abstract boolean appliesTo(x.geom.Coordinate from, x.geom.Coordinate to, byte mode);

   public abstract byte snap(x.geom.Coordinate from, Point2D.Double point, byte flags);
}
