package app.graph.route;

import java.util.Collection;

/**
 * Never stops a traversal early; each reached target and each collected node goes into the given
 * collection.
 */
class CollectingVisitor implements TraversalListener, NodeVisitor {
    private final Collection collected;

    CollectingVisitor(Collection collected) {
        this.collected = collected;
    }

    public void beginStep(int depth) {
    }

    public boolean shouldContinue(int depth) {
        return true;
    }

    public void afterStep(x.graph.Node node, x.graph.NodeLink link, x.graph.Node target, int depth) {
    }

    /**
     * Always returns true after adding the target.
     */
    public boolean collectTarget(x.graph.Node node, x.graph.NodeLink link, x.graph.Node target, int depth) {
        collected.add(target);
        return true;
    }

    public void collect(x.graph.Node node) {
        collected.add(node);
    }

    /**
     * As a graph visitor it collects the nodes of every graph it visits.
     */
    public void visit(x.graph.Graph graph) {
        for (app.core.NodeIterator it = ((app.core.Graph) graph).nodes(); it.valid(); it.next()) {
            collected.add(it.node());
        }
    }

    public boolean accept(x.graph.Graph graph) {
        return true;
    }

    public NodeVisitor next(x.graph.Graph graph) {
        return this;
    }
}
