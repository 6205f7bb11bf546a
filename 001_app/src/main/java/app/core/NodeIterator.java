/*
 * A forward cursor over a node list: check valid before calling node, then advance with next; it
 * starts at index zero.
 */
package app.core;

import java.util.List;

/**
 * A cursor over a list of nodes.
 */
public class NodeIterator {
   private final List nodes;
   private int pos;

   NodeIterator(List nodes) {
      this.nodes = nodes;
   }

   public boolean valid() {
      return pos < nodes.size();
   }

   public void next() {
      pos++;
   }

   public Node node() {
      return (Node) nodes.get(pos);
   }
}
