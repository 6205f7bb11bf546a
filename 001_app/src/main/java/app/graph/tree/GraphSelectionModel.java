/*
 * Keeps a Swing tree selection model in step with node selection in the graphs of a
 * GraphTreeModel. On construction it gathers nodes already selected in any graph and replays them
 * to a GraphEventRouter inside a batch. It then registers a SelectionForwarder for tree-selection
 * changes. dispose removes that listener and runs a clearing visitor over every graph.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import app.graph.route.Layouter;
import app.graph.route.TreeSelectionEvent;

/*
 * Tree selection model kept in sync with the node selection of the graphs
 * managed by a GraphTreeModel.
 */
public class GraphSelectionModel extends DefaultTreeSelectionModel {

GraphTreeModel graph;

private boolean enabled;

private GraphEventRouter eventRouter;

private SelectionForwarder selectionListener;

public boolean isEnabled() {
    return enabled;
}

public void setEnabled(boolean enabled) {
    this.enabled = enabled;
}

public GraphSelectionModel(GraphTreeModel graph) {
    super();
    this.graph = graph;

    ArrayList alreadySelected = new ArrayList();

    eventRouter = new GraphEventRouter(this, null);
    // Visits every graph reachable through inner graphs, each inner graph before its containing
    // graph, so the root graph comes last.
    visitDescendants(graph.getRootGraph(), graph,
        new CollectingVisitor(this, alreadySelected));

    if (!alreadySelected.isEmpty()) {
        app.core.Graph g2d = graph.getRootGraph();
        // The replay is bracketed by event types 12 and 13, the same codes that mark batch start
        // and end in GraphEventHandler.
        eventRouter.onGraphEvent(new app.core.GraphEvent(g2d,
            (byte) 12, null));

        for (app.core.Node node : (ArrayList<app.core.Node>) alreadySelected) {
            eventRouter.onGraph2DSelectionEvent(
                new TreeSelectionEvent((Layouter) node.getGraph(),
                    node));
        }

        eventRouter.onGraphEvent(new app.core.GraphEvent(g2d,
            (byte) 13, null));
    }

    // Registered only after the replay, so it does not receive tree-selection changes caused by
    // the replay.
    selectionListener = new SelectionForwarder(this, null);
    addTreeSelectionListener(selectionListener);
}

/**
 * Leaves graph and eventRouter null, so no other call on this model may follow.
 */
public void dispose() {
    removeTreeSelectionListener(selectionListener);
    selectionListener = null;

    visitDescendants(graph.getRootGraph(), graph, new ClearVisitor(this));
    eventRouter = null;
    graph = null;
}

private static void visitDescendants(app.core.Graph parent, GraphTreeModel tree,
        SubtreeVisitor visitor) {
    for (app.core.NodeIterator it = parent.nodes(); it.valid(); it.next()) {
        app.core.Node node = it.node();
        if (tree.hasInnerGraph(node)) {
            visitDescendants(tree.getInnerGraph(node), tree, visitor);
        }
    }

    visitor.visitGraph(parent);
}

/**
 * Removes every path that contains a node which has been detached from its
 * graph.
 */
void removeDetachedPaths(Collection selectionPaths) {
    Iterator it = selectionPaths.iterator();

    while (it.hasNext()) {
        TreePath path = (TreePath) it.next();
        // Climbs from the leaf to the root; a detached node anywhere on the path removes the whole
        // path. For example, [root, A, B] is removed if A has no graph. The collection's iterator
        // must support remove.
        while (path != null) {
            Object last = path.getLastPathComponent();
            if (last instanceof app.core.Node
                && ((app.core.Node) last).getGraph() == null) {
                it.remove();
                break;
            }
            path = path.getParentPath();
        }
    }
}

static GraphEventRouter getEventRouter(GraphSelectionModel model) {
    return model.eventRouter;
}

static boolean isEnabledFor(GraphSelectionModel model) {
    return model.enabled;
}
}
