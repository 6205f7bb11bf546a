package app.graph.tree;

/**
 * Visits the graphs of a hierarchy.
 */
interface SubtreeVisitor {
   /**
    * Takes one graph of the hierarchy at a time.
    */
   void visitGraph(app.core.Graph graph);
}
