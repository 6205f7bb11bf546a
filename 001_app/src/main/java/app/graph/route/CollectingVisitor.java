/*
 * Gathers nodes into a single collection. It passes that collection as both collection arguments
 * of MergingVisitor with no depth limit, then adds each step's target and each node given to
 * collect.
 */
package app.graph.route;

import java.util.Collection;

class CollectingVisitor extends MergingVisitor implements TraversalListener {
    private final Collection collected;

    CollectingVisitor(Collection collected) {
        super(collected, collected, Integer.MAX_VALUE);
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
     * Adds the target with no filtering and always reports true; whether duplicates are kept
     * depends on the collection passed in.
     */
    public boolean collectTarget(x.graph.Node node, x.graph.NodeLink link, x.graph.Node target, int depth) {
        collected.add(target);
        return true;
    }

    public void collect(x.graph.Node node) {
        collected.add(node);
    }
}
