package app.core;

/**
 * A change of a graph: its type code and the changed node or nodes.
 */
public class GraphEvent {
   private final Graph graph;
   /**
    * Graph fires 0 for a created node, 2 before a removal and 3 after it.
    */
   private final byte type;
   private final Object data;

   public GraphEvent(Graph graph, byte type, Object data) {
      this.graph = graph;
      this.type = type;
      this.data = data;
   }

   public Graph getGraph() {
      return graph;
   }

   public byte getType() {
      return type;
   }

   public Object getData() {
      return data;
   }
}
