/*
 * Asks, separately for nodes and for links, whether an insertion, a removal or a retention is
 * accepted, each answer a boolean.
 */
package app.graph.route;

import x.graph.Node;
import x.graph.NodeLink;

public interface ChangeAcceptor {
   boolean acceptInsertion(Node node);

   boolean acceptInsertion(NodeLink link);

   boolean acceptRemoval(Node node);

   boolean acceptRemoval(NodeLink link);

   boolean acceptRetention(Node node);

   boolean acceptRetention(NodeLink link);
}
