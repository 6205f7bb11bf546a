package app.graph.tree;

import app.graph.route.Layouter;

/**
 * Unhooks a selection model's router from each graph it visits.
 */
class ClearVisitor implements SubtreeVisitor {
   private final GraphSelectionModel model;

   ClearVisitor(GraphSelectionModel model) {
      this.model = model;
   }

   public void visitGraph(app.core.Graph graph) {
      GraphEventRouter router = GraphSelectionModel.getEventRouter(model);
      // Undoes both hooks CollectingVisitor makes; the cast fails for a graph that is not a
      // Layouter, after the graph listener is already gone.
      graph.removeGraphListener(router);
      ((Layouter) graph).removeGraphSelectionListener(router);
   }
}
