package app.graph.route;

/**
 * A graph that visitors are forwarded to.
 */
class VisitorHost {
   private final x.graph.Graph graph;

   VisitorHost(x.graph.Graph graph) {
      this.graph = graph;
   }

   /**
    * The visitor visits the host's graph if it accepts it.
    */
   static void forwardVisitor(VisitorHost host, NodeVisitor visitor) {
      // Only the host's graph is visited; next() is not asked for here.
      if (visitor.accept(host.graph)) {
         visitor.visit(host.graph);
      }
   }
}
