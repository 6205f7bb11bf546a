package app.graph.route;

/**
 * The adjuster that moved points snap to.
 */
class SnapContext {
   /**
    * Fixed for the lifetime of the context.
    */
   private final GridAdjuster adjuster;

   SnapContext(GridAdjuster adjuster) {
      this.adjuster = adjuster;
   }

   static GridAdjuster adjusterOf(SnapContext context) {
      return context.adjuster;
   }
}
