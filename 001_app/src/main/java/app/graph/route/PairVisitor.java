package app.graph.route;

import java.util.Collection;

/**
 * Collects the nodes of the graphs it visits into the first collection and their outgoing links
 * into the second.
 */
class PairVisitor implements NodeVisitor {
   private final Collection nodes;
   private final Collection links;

   PairVisitor(Collection nodes, Collection links) {
      this.nodes = nodes;
      this.links = links;
   }

   public void visit(x.graph.Graph graph) {
      for (app.core.NodeIterator it = ((app.core.Graph) graph).nodes(); it.valid(); it.next()) {
         nodes.add(it.node());
         // Only outgoing links are taken, so each link is added once, from its source node.
         for (app.core.NodeLink link = it.node().firstOutLink(); link != null; link = link.nextOutLink()) {
            links.add(link);
         }
      }
   }

   public boolean accept(x.graph.Graph graph) {
      return true;
   }

   public NodeVisitor next(x.graph.Graph graph) {
      // Returns itself, so every graph visited fills the same two collections.
      return this;
   }
}
