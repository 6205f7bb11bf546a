package app.graph.route;

import java.util.ArrayDeque;
import java.util.BitSet;

/**
 * The owner of a neighbourhood walk from a focus node: the links fed to it wait in pending, and
 * the nodes already reached are marked by index.
 */
class ConnectionHighlighter {
   /**
    * Links queue in the order addEdge gives them. ArrayDeque rejects null with
    * NullPointerException.
    */
   final ArrayDeque pending = new ArrayDeque();
   final app.core.Graph graph;
   /**
    * The same object as graph, so every node maps to itself.
    */
   final app.core.Graph nodeMapping;
   /**
    * Bits are Node.index values. They shift when an earlier node is removed, so the marks hold
    * only while the graph is unchanged.
    */
   final BitSet marked = new BitSet();
   private final app.core.Node focus;

   ConnectionHighlighter(app.core.Graph graph, app.core.Node focus) {
      this.graph = graph;
      this.nodeMapping = graph;
      this.focus = focus;
   }

   static app.core.Node focusNode(ConnectionHighlighter highlighter) {
      return highlighter.focus;
   }

   void addEdge(app.graph.base.NodeLink link) {
      pending.add(link);
   }
}
