/*
 * Holds a node's owning graph and its incoming and outgoing link lists, which Graph updates as
 * edges change.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A node; its cursors run over its outgoing links.
 */
public class Node implements app.graph.base.Node {
   Graph graph;
   final List in = new ArrayList();
   final List out = new ArrayList();

   Node(Graph graph) {
      this.graph = graph;
   }

   /**
    * Null once the node is removed.
    */
   public Graph getGraph() {
      return graph;
   }

   /**
    * Linear search of the owner's node list; the result shifts down when an earlier node is
    * removed.
    */
   public int index() {
      return graph.nodes.indexOf(this);
   }

   /**
    * Walks a copy of out, so later link changes don't disturb the cursor.
    */
   public app.graph.base.LinkCursor edges() {
      return new app.graph.base.LinkCursor(new ArrayList(out));
   }

   public app.graph.base.LinkCursor links() {
      return edges();
   }

   public NodeLink firstOutLink() {
      return out.isEmpty() ? null : (NodeLink) out.get(0);
   }

   public NodeLink firstInLink() {
      return in.isEmpty() ? null : (NodeLink) in.get(0);
   }

   public int outDegree() {
      return out.size();
   }
}
