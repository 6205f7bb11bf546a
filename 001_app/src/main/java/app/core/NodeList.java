/*
 * An ArrayList of nodes whose cursor reads the live list itself, not a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list of nodes.
 */
public class NodeList extends ArrayList {
   public NodeList(Collection nodes) {
      super(nodes);
   }

   public NodeList(Node node) {
      add(node);
   }

   /**
    * Throws IndexOutOfBoundsException when the list is empty.
    */
   public Node firstNode() {
      return (Node) get(0);
   }

   public NodeIterator nodes() {
      return new NodeIterator(this);
   }
}
