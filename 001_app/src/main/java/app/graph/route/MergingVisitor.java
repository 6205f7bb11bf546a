package app.graph.route;

import java.util.Collection;

/**
 * Collects the nodes of the graphs it visits into the first collection while ranks remain, else
 * into the second; the visitor it gives next has one rank less.
 */
class MergingVisitor implements NodeVisitor {
   private final Collection nodes1;
   private final Collection nodes2;
   /**
    * Drops by one with each next(); nodes go to nodes1 while it is above zero. With 2, this
    * visitor and the next fill nodes1, later ones nodes2.
    */
   private final int ranks;

   MergingVisitor(Collection nodes1, Collection nodes2, int ranks) {
      this.nodes1 = nodes1;
      this.nodes2 = nodes2;
      this.ranks = ranks;
   }

   public void visit(x.graph.Graph graph) {
      for (app.core.NodeIterator it = ((app.core.Graph) graph).nodes(); it.valid(); it.next()) {
         (ranks > 0 ? nodes1 : nodes2).add(it.node());
      }
   }

   public boolean accept(x.graph.Graph graph) {
      return true;
   }

   public NodeVisitor next(x.graph.Graph graph) {
      // Ranks may go below zero; such visitors keep filling nodes2.
      return new MergingVisitor(nodes1, nodes2, ranks - 1);
   }
}
