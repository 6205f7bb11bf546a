package app.graph.base;

/**
 * A node as the neighbourhood walk and the view decorators see it.
 */
public interface Node extends x.graph.Node {
   LinkCursor edges();

   /**
    * For app.core.Node this is null once the node is removed.
    */
   app.core.Graph getGraph();
}
