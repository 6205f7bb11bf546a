package app.graph.route;

import app.graph.layout.LayoutResult;

/**
 * Runs a layout on a graph: a result goes to onResult unless the task was cancelled, and the
 * task finishes either way.
 */
abstract class LayoutTask implements Runnable {
   protected final ViewContext context;
   protected LayoutResult result;
   private final LayoutRunner owner;
   private final LayoutConfig config;
   private final Layouter graph;
   private final boolean cancelable;
   private boolean cancelled;

   LayoutTask(LayoutRunner owner, ViewContext context, LayoutConfig config, Layouter graph, boolean cancelable) {
      this.owner = owner;
      this.context = context;
      this.config = config;
      this.graph = graph;
      this.cancelable = cancelable;
   }

   public void run() {
      if (!cancelled) {
         LayoutResult computed = config.layout(graph);
         if (computed != null && !cancelled) {
            result = computed;
            onResult(result);
         }
      }
      finish();
   }

   /**
    * Only a cancelable task can be cancelled.
    */
   void cancel() {
      cancelled = cancelable;
   }

   protected abstract void onResult(LayoutResult layoutResult);

   protected void finish() {
      owner.busy = false;
   }
}
