package app.graph.route;

import x.graph.Node;
import x.util.ObjectFilter;

/**
 * Implements an <code>ObjectFilter</code> for a given {@link 
 * NodeAcceptor} and a {@link Layouter}.
 */
class GraphAcceptFilter implements ObjectFilter  {
  private final Layouter layouter;
  private final NodeAcceptor acceptor;

  /**
   * Creates a new instance for the given acceptor.
   * @param layouter the layouter
   * @param acceptor the acceptor
   */  
  GraphAcceptFilter(NodeAcceptor acceptor, Layouter layouter) {
    this.acceptor = acceptor;
    this.layouter = layouter;
  }

  /**
   * Test if the given node passes this filter.
   * @param o corresponds to a Node.
   * @return true if the node passes this filter, otherwise false.
   */
  public boolean accept(Object o) {
    // The cast is unchecked, so a non-Node argument throws ClassCastException. The decision rests
    // entirely with the acceptor.
    return acceptor.accept(layouter, (Node)o);
  }
}
