package app.graph.route;

/**
 * Decides which nodes of a graph get a counterpart in a view.
 */
interface NodeAcceptor {
   /**
    * False leaves the node without a counterpart in the view.
    */
   boolean accept(Layouter layouter, x.graph.Node node);
}
