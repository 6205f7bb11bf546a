package app.graph.route;

import app.graph.layout.LayoutResult;

/**
 * A layout run on a view: its result goes to onResult, and the task then finishes.
 */
abstract class LayoutTask {
   protected final ViewContext context;
   protected LayoutResult result;
   private final LayoutConfig config;
   private final Layouter graph;

   /**
    * owner and cancelable are not kept.
    */
   LayoutTask(LayoutRunner owner, ViewContext context, LayoutConfig config, Layouter graph, boolean cancelable) {
      this.context = context;
      this.config = config;
      this.graph = graph;
   }

   /**
    * Lays out the graph, keeps the result and hands it to onResult; the task finishes even when
    * the layout fails.
    */
   void run() {
      try {
         // If the layout throws, result keeps its earlier value and onResult is not called.
         result = new LayoutResult(config.layout(graph));
         onResult(result);
      } finally {
         // Runs on failure too. The exception still reaches the caller after finish.
         finish();
      }
   }

   protected abstract void onResult(LayoutResult layoutResult);

   protected void finish() {
   }
}
