package app.graph.base;

/**
 * A link as the neighbourhood walk sees it.
 */
public interface NodeLink extends x.graph.NodeLink {
   Node getTarget();

   /**
    * True when source and target are the same node.
    */
   boolean isLoop();
}
