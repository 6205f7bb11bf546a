package app.graph.route;

import app.graph.layout.LayoutResult;

/**
 * A layout run on a view: its result goes to onResult, and the task then finishes.
 */
abstract class LayoutTask {
   protected final ViewContext context;
   protected LayoutResult result;

   LayoutTask(LayoutRunner owner, ViewContext context, LayoutConfig config, Layouter graph, boolean cancelable) {
      this.context = context;
   }

   protected abstract void onResult(LayoutResult layoutResult);

   protected void finish() {
   }
}
