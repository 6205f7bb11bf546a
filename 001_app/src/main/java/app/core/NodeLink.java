package app.core;

import java.util.List;

/**
 * A directed link between two nodes.
 */
public class NodeLink implements app.graph.base.NodeLink, x.base.NodeLink, app.layout.Edge {
   Node source;
   Node target;
   private boolean flagged;

   NodeLink(Node source, Node target) {
      this.source = source;
      this.target = target;
   }

   public Node getSource() {
      return source;
   }

   public Node getTarget() {
      return target;
   }

   public Node source() {
      return source;
   }

   public Node target() {
      return target;
   }

   public boolean isLoop() {
      // A loop link sits in both in and out of the same node.
      return source == target;
   }

   public boolean isFlagged() {
      return flagged;
   }

   /**
    * The next outgoing link of the source, or null after the last.
    */
   public NodeLink nextOutLink() {
      List out = source.out;
      // The order follows source.out. Each call searches linearly, so a full walk this way is
      // quadratic.
      int i = out.indexOf(this);
      return i + 1 < out.size() ? (NodeLink) out.get(i + 1) : null;
   }
}
