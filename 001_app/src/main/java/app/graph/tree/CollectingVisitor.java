package app.graph.tree;

import java.util.Collection;

import app.graph.route.Layouter;

/**
 * Hooks a selection model's router to each graph it visits and collects the graph's selected
 * nodes.
 */
class CollectingVisitor implements SubtreeVisitor {
   private final GraphSelectionModel model;
   private final Collection selected;

   CollectingVisitor(GraphSelectionModel model, Collection selected) {
      this.model = model;
      this.selected = selected;
   }

   public void visitGraph(app.core.Graph graph) {
      GraphEventRouter router = GraphSelectionModel.getEventRouter(model);
      // Hooked before the selection is read, so no change between the two steps is missed.
      graph.addGraphListener(router);
      ((Layouter) graph).addGraphSelectionListener(router);
      // Takes the nodes already selected, since the router only hears later changes.
      selected.addAll(((Layouter) graph).selectedNodes());
   }
}
