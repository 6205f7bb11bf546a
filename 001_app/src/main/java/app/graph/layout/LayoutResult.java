package app.graph.layout;

import app.graph.route.LayoutData;

/**
 * The outcome of a layout run.
 */
public class LayoutResult {
   /**
    * Holds whatever the layout returned.
    */
   private final LayoutData layoutData;

   public LayoutResult(LayoutData layoutData) {
      this.layoutData = layoutData;
   }

   public LayoutData getLayoutData() {
      return layoutData;
   }
}
