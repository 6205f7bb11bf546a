package app.graph.route;

/**
 * A change of the selection of a node or an edge in a graph.
 */
public class TreeSelectionEvent {
   private final Layouter graph;
   private final Object subject;

   public TreeSelectionEvent(Layouter graph, Object subject) {
      this.graph = graph;
      this.subject = subject;
   }

   public Layouter getGraph() {
      return graph;
   }

   public Object getSubject() {
      return subject;
   }

   /**
    * Both tests answer false for a subject of any other type, and for null.
    */
   public boolean isNodeChange() {
      return subject instanceof app.core.Node;
   }

   public boolean isEdgeChange() {
      return subject instanceof app.core.NodeLink;
   }
}
