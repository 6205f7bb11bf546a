/*
 * Realizes a source node's edges into a graph by building a RealizerDelegate from the outer
 * GraphRealizer plus the style and change acceptor that GraphRealizer.styleOf and acceptorOf
 * return for that graph. realize runs this with no child, while createChild first creates a child
 * realizer for the graph and passes that child's source to the delegate.
 */
package app.graph.route;

import x.graph.Graph;
import x.graph.Node;
import x.util.Style;

/**
 * Realizes the items of its source into a graph by means of a
 * {@link RealizerDelegate}.
 */
final class ChildEdgeRealizer extends EdgeRealizerBase {
    private final GraphRealizer outer;

    ChildEdgeRealizer(GraphRealizer outer, final Graph virtual) {
        super(virtual);
        this.outer = outer;
    }

    ChildEdgeRealizer(GraphRealizer outer, final Graph virtual, final Node source) {
        super(virtual, source);
        this.outer = outer;
    }


    public NodeVisitor createChild(final Graph graph) {
        final ChildEdgeRealizer child = new ChildEdgeRealizer(outer, graph);
        realizeChild(graph, child);
        return child;
    }


    public void realize(final Graph graph) {
        realizeChild(graph, null);
    }

    private void realizeChild(final Graph graph, final ChildEdgeRealizer child) {
        final Style style = GraphRealizer.styleOf(outer, graph);
        final ChangeAcceptor acceptor = GraphRealizer.acceptorOf(outer, graph);
        final RealizerDelegate delegate = new RealizerDelegate(outer, style, acceptor);
        // A null child gives a null last argument; otherwise the child's source field is handed
        // over.
        delegate.realize(config, source.edges(), graph, child != null ? child.source : null);
    }
}
