/*
 * Walks the tree graph below a node depth-first and in pre-order along out-links, returning for
 * each tree node the graph node it mirrors. It does not descend below nodes that have an inner
 * graph.
 */
package app.graph.tree;

final class ChildWalker extends TreeWalker {
    private final GraphTreeModel tree;

    ChildWalker(GraphTreeModel tree, app.core.Node node) {
        super(tree, node);
        this.tree = tree;
        current = firstLinkOf(node);
    }

    app.core.NodeLink firstLinkOf(app.core.Node node) {
        return node.firstOutLink();
    }

    app.core.NodeLink nextLinkOf(app.core.NodeLink link) {
        return link.nextOutLink();
    }

    /**
     * Example: root R with children A (child A1) and B yields A, A1, B. After A1, current is null,
     * so the walk backs up through pending to R's next out-link. It stops once pending is back at
     * start.
     */
    void advance() {
        app.core.Node candidate;

        while (true) {
            while (true) {
                if (current != null) {
                    candidate = current.getTarget();
                    node = (app.core.Node)
                            GraphTreeModel.nodesByTreeNode(tree).get(candidate);
                    found = true;
                    if (candidate.outDegree() > 0
                            && !tree.hasInnerGraph(node)) {
                        pending = current;
                        current = firstLinkOf(candidate);
                    } else {
                        current = nextLinkOf(current);
                    }

                    return;
                }

                if (pending == start) {
                    node = null;
                    found = false;
                    return;
                }

                current = pending;
                pending = current.getSource().firstInLink();
                current = nextLinkOf(current);
            }
        }
    }
}
