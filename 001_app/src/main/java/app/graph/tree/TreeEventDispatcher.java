/*
 * Translates TreeChangeEvents into Swing TreeModelEvents for the listeners held by a
 * ModelDispatcher, which also supplies the model, the index lookups and the node cache. Removals
 * and insertions become treeNodesRemoved and treeNodesInserted. A move becomes one removal per
 * node from the old path, then one insertion per node under the new parent. Events raised while a
 * batch is open are queued as PendingEvent objects, with kind 0 for removal, 1 for insertion and 2
 * for change.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/*
 * Turns TreeChangeEvents into TreeModelEvents for the model's listeners.
 *
 * Inside a batch the events are queued. When the outermost batch ends, a
 * single queued event is replayed, while several are merged into one
 * structure change.
 */
class TreeEventDispatcher implements TreeModelSource {

    /**
     * Events held back while batchDepth is above zero, kept in arrival order.
     */
    private List pending;

    /**
     * Nesting count of open batches: type 10 raises it, type 11 lowers it, and only the step back
     * to zero flushes pending.
     */
    private int batchDepth;

    private final ModelDispatcher dispatcher;

    private TreeEventDispatcher(ModelDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.pending = new ArrayList();
    }

    public void dispatch(TreeChangeEvent event) {
        TreeModelEvent tme;
        Object[] path;
        int[] indices;
        Object[] children;

        switch (event.getType()) {
            case 1:
                // node removed
                app.core.Node removed = (app.core.Node) event.getData();
                // The old index is read before the node is dropped from cachedNodes.
                path = dispatcher.model.getPath(removed);
                indices = new int[]{ModelDispatcher.oldIndexOf(dispatcher, removed)};
                children = new Object[]{removed};
                dispatcher.cachedNodes.remove(removed);
                tme = new TreeModelEvent(this, path, indices, children);
                // Outside a batch the event goes straight to the listeners; inside one, it waits
                // in pending as kind 0.
                if (batchDepth == 0) {
                    fireNodesRemoved(tme);
                } else {
                    pending.add(new PendingEvent(tme, (byte) 0));
                }
                return;

            case 0:
                // node inserted
                app.core.Node added = (app.core.Node) event.getData();
                path = dispatcher.model.getPath(added);
                indices = new int[]{ModelDispatcher.newIndexOf(dispatcher, added)};
                children = new Object[]{added};
                tme = new TreeModelEvent(this, path, indices, children);
                if (batchDepth == 0) {
                    fireNodesInserted(tme);
                } else {
                    pending.add(new PendingEvent(tme, (byte) 1));
                }
                return;

            case 4:
                // With sorting off, type 4 is dropped entirely.
                if (!ModelDispatcher.isSorting(dispatcher)) {
                    return;
                }
                // otherwise handled like a changed node

            case 2:
                app.core.Node changed = (app.core.Node) event.getData();
                path = dispatcher.model.getPath(changed);
                indices = new int[1];
                children = new Object[1];

                if (ModelDispatcher.isSorting(dispatcher)) {
                    // with sorting on, the change is reported as removal and re-insertion
                    dispatcher.prepareRemoval(changed);
                    indices[0] = ModelDispatcher.oldIndexOf(dispatcher, changed);
                    children[0] = changed;
                    tme = new TreeModelEvent(this, path, indices, children);
                    if (batchDepth == 0) {
                        fireNodesRemoved(tme);
                    } else {
                        pending.add(new PendingEvent(tme, (byte) 0));
                    }
                    indices = new int[1];
                    children = new Object[1];
                    indices[0] = ModelDispatcher.newIndexOf(dispatcher, changed);
                    children[0] = changed;
                    tme = new TreeModelEvent(this, path, indices, children);
                    if (batchDepth == 0) {
                        fireNodesInserted(tme);
                        // Outside a batch the cache is refreshed right after the insertion; inside
                        // one, the refresh waits for the end of the batch.
                        dispatcher.updateCache();
                        return;
                    }
                    pending.add(new PendingEvent(tme, (byte) 1));
                    return;
                }

                // Without sorting, the index from indexOfChild is reported in a single change
                // event.
                indices[0] = ModelDispatcher.indexOfChild(dispatcher, changed);
                children[0] = changed;
                tme = new TreeModelEvent(this, path, indices, children);
                if (batchDepth == 0) {
                    fireNodesChanged(tme);
                } else {
                    pending.add(new PendingEvent(tme, (byte) 2));
                }
                return;

            case 3:
            case 8:
                // nodes moved: removed from the old parent, inserted below the new one
                app.core.NodeList movedNodes = (app.core.NodeList) event.getData();
                // Removals use the path of the event's graph; the insertions below all share the
                // path of the first moved node.
                path = dispatcher.model.getGraphPath(event.getGraph(), true);
                for (app.core.NodeIterator it = movedNodes.nodes(); it.valid(); it.next()) {
                    app.core.Node movedNode = it.node();
                    dispatcher.prepareRemoval(movedNode);
                    tme = new TreeModelEvent(this, path,
                        new int[]{ModelDispatcher.oldIndexOf(dispatcher, movedNode)},
                        new Object[]{movedNode});
                    if (batchDepth == 0) {
                        fireNodesRemoved(tme);
                    } else {
                        pending.add(new PendingEvent(tme, (byte) 0));
                    }
                }

                path = dispatcher.model.getPath(movedNodes.firstNode());
                for (app.core.NodeIterator it = movedNodes.nodes(); it.valid(); it.next()) {
                    app.core.Node movedNode = it.node();
                    tme = new TreeModelEvent(this, path,
                        new int[]{ModelDispatcher.newIndexOf(dispatcher, movedNode)},
                        new Object[]{movedNode});
                    if (batchDepth == 0) {
                        fireNodesInserted(tme);
                        dispatcher.updateCache();
                    } else {
                        pending.add(new PendingEvent(tme, (byte) 1));
                    }
                    // A moved node with an inner graph also has its whole inner subtree reported
                    // as inserted, in pre-order.
                    if (dispatcher.model.hasInnerGraph(movedNode)) {
                        fireSubtreeChangedNodes(movedNode);
                    }
                }
                return;

            case 10:
                batchDepth++;
                return;

            case 11:
                batchDepth--;
                // Only the end of the outermost batch flushes; inner batch ends just lower the
                // depth.
                if (batchDepth == 0) {
                    dispatcher.finishBatch();
                    if (pending.size() > 1) {
                        // More than 500 queued events collapse into one structure change at the
                        // root; for example, 600 events give a single treeStructureChanged on the
                        // root path.
                        if (pending.size() > 500) {
                            fireStructureChanged(new TreeModelEvent(this,
                                new Object[]{dispatcher.getRoot()}));
                        } else {
                            // Otherwise the common ancestor graph of every queued event's last
                            // path component is found. For example, nodes in graphs G1 and G2,
                            // both below G, give G. Any component that is not a Node forces the
                            // root graph.
                            app.core.Graph deepestGraph = null;

                            int i = 0;
                            int limit = pending.size();
                            while (true) {
                                if (i >= limit) break;
                                Object last = ((PendingEvent)pending.get(i)).event.getTreePath().getLastPathComponent();
                                if (last instanceof app.core.Node) {
                                    app.core.Graph candidate = ((app.core.Node) last).getGraph();
                                    if (deepestGraph == null) {
                                        deepestGraph = candidate;
                                    } else if (candidate != null) {
                                        deepestGraph = dispatcher.model.commonAncestor(deepestGraph, candidate);
                                    }
                                    i++;
                                } else {
                                    deepestGraph = dispatcher.model.getRootGraph();
                                    break;
                                }
                            }

                            // deepestGraph stays null only when every last component is a Node
                            // without a graph; then the root is used.
                            if (deepestGraph != null) {
                                Object[] pathObjects = dispatcher.model.getPath(deepestGraph);
                                TreePath rootPath = new TreePath(pathObjects);
                                TreeModelEvent structureEvent = new TreeModelEvent(this, rootPath);
                                fireStructureChanged(structureEvent);
                            } else {
                                TreeModelEvent structureEvent = new TreeModelEvent(this, new Object[]{dispatcher.getRoot()});
                                fireStructureChanged(structureEvent);
                            }
                        }
                    } else {
                        // Zero or one queued event is replayed as it is through PendingEvent.fire.
                        for (int i = 0; i < pending.size(); i++)
                            ((PendingEvent)pending.get(i)).fire(dispatcher.listeners);
                    }
                    pending.clear();
                    // The cache is refreshed once, after the queue is cleared.
                    dispatcher.updateCache();
                }
                return;

            // Types other than those handled above are ignored.
            default:
                return;
        }
    }

    /**
     * Reports each node of root's inner graph as inserted under the inner graph's path, recursing
     * into nested inner graphs. Inside a batch the events are queued instead.
     */
    private void fireSubtreeChangedNodes(app.core.Node root) {
        app.core.Graph innerGraph = dispatcher.model.getInnerGraph(root);
        Object[] path = dispatcher.model.getPath(innerGraph);
        int[] indices = new int[1];
        Object[] children = new Object[1];
        for (app.core.NodeIterator it = innerGraph.nodes(); it.valid(); it.next()) {
            app.core.Node child = it.node();
            indices[0] = ModelDispatcher.indexOfChild(dispatcher, child);
            children[0] = child;
            TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
            if (batchDepth == 0) {
                fireNodesInserted(tme);
            } else {
                pending.add(new PendingEvent(tme, (byte) 1));
            }
            if (!dispatcher.model.hasInnerGraph(child))
                continue;
            fireSubtreeChangedNodes(child);
        }
    }

    private void fireNodesInserted(TreeModelEvent tme) {
        // With a null or empty listener list the event is discarded.
        if(dispatcher.listeners == null || dispatcher.listeners.isEmpty())
            return;

        // Delivery iterates a copy of the listener list, so listeners added or removed during
        // delivery do not affect this round.
        TreeModelListener listener[] = new TreeModelListener[dispatcher.listeners.size()];
        dispatcher.listeners.toArray(listener);

        for(int i=0; i < listener.length; i++) {
            listener[i].treeNodesInserted(tme);
        }
    }

    private void fireNodesChanged(TreeModelEvent tme) {
        if(dispatcher.listeners == null || dispatcher.listeners.isEmpty())
            return;

        TreeModelListener listener[] = new TreeModelListener[dispatcher.listeners.size()];
        dispatcher.listeners.toArray(listener);

        for(int i=0; i < listener.length; i++) {
            listener[i].treeNodesChanged(tme);
        }
    }

    private void fireStructureChanged(TreeModelEvent tme) {
        if(dispatcher.listeners == null || dispatcher.listeners.isEmpty())
            return;

        TreeModelListener listener[] = new TreeModelListener[dispatcher.listeners.size()];
        dispatcher.listeners.toArray(listener);

        for(int i=0; i < listener.length; i++) {
            listener[i].treeStructureChanged(tme);
        }
    }

    private void fireNodesRemoved(TreeModelEvent tme) {
        if(dispatcher.listeners == null || dispatcher.listeners.isEmpty())
            return;

        TreeModelListener listener[] = new TreeModelListener[dispatcher.listeners.size()];
        dispatcher.listeners.toArray(listener);

        for(int i=0; i < listener.length; i++) {
            listener[i].treeNodesRemoved(tme);
        }
    }

    TreeEventDispatcher(ModelDispatcher dispatcher, AccessMarker marker) {
        this(dispatcher);
    }
}
