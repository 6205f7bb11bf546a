package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph. Its listeners hear of created nodes (0) and of a node before (2) and after (3)
 * its removal.
 */
public class Graph implements x.graph.Graph {
   /**
    * Package-visible so Node.index can find a node's position. The order is creation order,
    * closing up as nodes are removed.
    */
   final List nodes = new ArrayList();
   private final List listeners = new ArrayList();

   public Node createNode() {
      Node node = new Node(this);
      nodes.add(node);
      // Fired after the add, so a listener already finds the new node among nodes().
      fire(0, node);
      return node;
   }

   public NodeLink createEdge(Node source, Node target) {
      NodeLink link = new NodeLink(source, target);
      // Each link is kept on both endpoints. removeEdge and setEndpoints must keep the two lists
      // in step.
      source.out.add(link);
      target.in.add(link);
      return link;
   }

   /**
    * Hangs node below parent: the link runs from parent to node.
    */
   public NodeLink connect(Node node, Node parent) {
      return createEdge(parent, node);
   }

   /**
    * The node's links go with it.
    */
   public void removeNode(Node node) {
      // The before-event comes while the node still has its links and its graph.
      fire(2, node);
      removeLinks(node);
      nodes.remove(node);
      // From here on getGraph gives null and mapNode rejects the node.
      node.graph = null;
      fire(3, node);
   }

   public void removeEdge(x.graph.NodeLink edge) {
      NodeLink link = (NodeLink) edge;
      link.source.out.remove(link);
      link.target.in.remove(link);
   }

   public void setEndpoints(x.graph.NodeLink edge, x.graph.Node source, x.graph.Node target) {
      NodeLink link = (NodeLink) edge;
      // Must run before the fields change, since removeEdge finds the lists through the old
      // endpoints.
      removeEdge(link);
      link.source = (Node) source;
      link.target = (Node) target;
      link.source.out.add(link);
      link.target.in.add(link);
   }

   private void removeLinks(Node node) {
      // Copied because removeEdge changes in and out during the loop. A loop link appears twice,
      // and its second removal finds nothing.
      List links = new ArrayList(node.in);
      links.addAll(node.out);
      for (Object o : links) {
         removeEdge((NodeLink) o);
      }
   }

   public NodeIterator nodes() {
      // A snapshot, so nodes may be created or removed while iterating.
      return new NodeIterator(new ArrayList(nodes));
   }

   /**
    * This graph's own node for the given one, or null for a node of another graph.
    */
   public Node mapNode(x.graph.Node node) {
      // A node of another implementation fails the cast with ClassCastException.
      return ((Node) node).graph == this ? (Node) node : null;
   }

   public void addGraphListener(GraphListener listener) {
      listeners.add(listener);
   }

   public void removeGraphListener(GraphListener listener) {
      listeners.remove(listener);
   }

   private void fire(int type, Object data) {
      GraphEvent event = new GraphEvent(this, (byte) type, data);
      // Iterates a copy, so a listener may add or remove listeners during dispatch.
      for (Object listener : new ArrayList(listeners)) {
         ((GraphListener) listener).onGraphEvent(event);
      }
   }
}
