/*
 * Walks the source node's edges and, for each edge, looks up a counterpart edge and counterpart
 * end nodes in the target graph through GraphRealizer.edgeOf and nodeOf, keyed by the outer
 * realizer and the inherited config. When both end nodes have counterparts, the virtual edge is
 * reconnected to them with setEndpoints. When either end node is missing, the virtual edge is
 * removed from the graph. createChild runs the same pass as realize but also attaches reconnected
 * edges to a new child realizer.
 */
package app.graph.route;

import x.graph.EdgeCursor;
import x.graph.Graph;
import x.graph.Node;
import x.graph.NodeLink;

/**
 * Assigns source and target nodes to the virtual counterparts of the
 * source's links, removing those whose endpoints have no counterpart.
 */
final class EdgeLabelRealizer extends LabelRealizerBase {
    private final GraphRealizer outer;

    EdgeLabelRealizer(GraphRealizer outer, Graph virtual) {
        super(virtual);
        this.outer = outer;
    }

    EdgeLabelRealizer(GraphRealizer outer, Graph virtual, final Node source) {
        super(virtual, source);
        this.outer = outer;
    }


    public void realize(Graph graph) {
        realizeEdges(graph, null);
    }

    public NodeVisitor createChild(Graph graph) {
        final EdgeLabelRealizer child = new EdgeLabelRealizer(outer, graph);
        realizeEdges(graph, child);
        return child;
    }

    private void realizeEdges(final Graph graph, final EdgeLabelRealizer child) {
        for (final EdgeCursor ec = source.edges(); ec.hasNext(); ) {
            final NodeLink e = ec.current();
            final NodeLink virtualEdge = GraphRealizer.edgeOf(outer, config, e, graph);
            // An edge with no counterpart is left alone and the cursor simply advances.
            if (virtualEdge != null) {
                final Node vs = GraphRealizer.nodeOf(outer, config, e.source(), graph);
                final Node vt = GraphRealizer.nodeOf(outer, config, e.target(), graph);
                if (vs != null && vt != null) {
                    graph.setEndpoints(virtualEdge, vs, vt);
                    if (child != null) {
                        child.attach(virtualEdge);
                        if (CanvasPoint.SINGLE_PASS) {
                            graph.removeEdge(virtualEdge);
                        }
                    }
                }
                else {
                    graph.removeEdge(virtualEdge);
                }
            }
            ec.next();
            if (CanvasPoint.SINGLE_PASS) {
                break;
            }
        }
    }
}
