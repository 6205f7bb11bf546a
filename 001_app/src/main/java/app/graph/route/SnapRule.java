package app.graph.route;

/**
 * A rule that may move a point while it is dragged, within a tolerance, with a guide to show.
 */
abstract class SnapRule {
   /**
    * The distance within which the rule may move a point.
    */
   final double tolerance;
   final HintDrawable painter;

   SnapRule(double tolerance, HintDrawable painter) {
      this.tolerance = tolerance;
      this.painter = painter;
   }

   SnapRule(double tolerance) {
      this(tolerance, null);
   }
}
