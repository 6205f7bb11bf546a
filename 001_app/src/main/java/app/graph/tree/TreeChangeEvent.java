package app.graph.tree;

/**
 * A change of the hierarchy: 0 node inserted, 1 node removed, 2 or 4 node changed, 3 or 8 nodes
 * moved, 10 and 11 begin and end of a batch.
 */
class TreeChangeEvent {
   private final GraphTreeModel tree;
   private final byte type;
   /**
    * Null for the batch markers 10 and 11.
    */
   private final app.core.Graph graph;
   /**
    * For a move of type 3, this is the moved NodeList; for the batch markers it is null.
    */
   private final Object data;

   TreeChangeEvent(GraphTreeModel tree, byte type, app.core.Graph graph, Object data) {
      this.tree = tree;
      this.type = type;
      this.graph = graph;
      this.data = data;
   }

   byte getType() {
      return type;
   }

   app.core.Graph getGraph() {
      return graph;
   }

   Object getData() {
      return data;
   }
}
