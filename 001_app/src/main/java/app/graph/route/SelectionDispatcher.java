package app.graph.route;

/**
 * Passes the selection changes of a graph on to a target once they have settled for the delay.
 * Mode 1 passes node changes, mode 2 edge changes.
 */
class SelectionDispatcher {
   private final Layouter graph;
   private final int selectionMode;
   private final int delay;
   private final GraphSelectionListener target;

   SelectionDispatcher(Layouter graph, int selectionMode, int delay, GraphSelectionListener target) {
      this.graph = graph;
      this.selectionMode = selectionMode;
      this.delay = delay;
      this.target = target;
      // Registers on construction and is never removed here, so it hears the graph for as long as
      // the graph keeps it.
      graph.addGraphSelectionListener(new DelayedSelectionListener(this));
   }

   int getDelay() {
      return delay;
   }

   Layouter getGraph() {
      return graph;
   }

   int getSelectionMode() {
      return selectionMode;
   }

   /**
    * Forwards the event as given; the mode is not checked here.
    */
   void dispatch(TreeSelectionEvent event) {
      target.onGraph2DSelectionEvent(event);
   }
}
