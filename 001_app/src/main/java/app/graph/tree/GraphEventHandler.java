/*
 * Keeps one GraphTreeModel in step with its graphs. Batch start and end events pass straight
 * through as tree changes. Added nodes get a mirroring tree node, linked to their graph's tree
 * node and recorded in both lookup maps. Removals first undo group membership and then notify the
 * owning graph. Moves relink the tree nodes of the moved nodes under a new parent. Most cases end
 * with a TreeChangeEvent; type 3 and an empty move fire none.
 */
package app.graph.tree;

/*
 * Graph listener of a GraphTreeModel: keeps the tree graph and the node
 * mappings in sync with the graph and forwards each change as a
 * TreeChangeEvent.
 */
class GraphEventHandler implements app.core.GraphListener { private final GraphTreeModel tree;

GraphEventHandler(GraphTreeModel tree) {
    this.tree = tree;
}

/**
 * Event types not listed here are ignored.
 */
public void onGraphEvent(app.core.GraphEvent graphEvent) {
    switch (graphEvent.getType()) {
        case 12:
            // start of a batch of changes
            tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 10, null, null));
            break;

        case 13:
            // end of a batch of changes
            tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 11, null, null));
            break;

        case 2:
            app.core.Node removedNode = (app.core.Node) graphEvent.getData();
            // A removed group node first releases its children, copied into a new NodeList, and
            // only then is the group itself detached.
            if (tree.isGroupNode(removedNode)) {
                tree.detachNodes(new app.core.NodeList(tree.getChildren(removedNode)));
                tree.detachGroup(removedNode);
            }

            // A node whose parent is a group node is moved to the tree node of the event's graph
            // before the removal is reported.
            if (tree.isGroupNode(tree.getParentNode(removedNode))) {
                tree.moveNodes(new app.core.NodeList(removedNode),
                    tree.nodeForGraph(graphEvent.getGraph()));
            }

            GraphTreeModel.graphOf(tree, graphEvent.getGraph())
                .nodeRemoved((app.core.Node) graphEvent.getData());

            // Type 1 is the tree change that TreeEventDispatcher reports as a node removal.
            tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 1,
                graphEvent.getGraph(), graphEvent.getData()));
            break;

        case 3:
            // drop the tree node that mirrored the node
            app.core.Node deletedNode = (app.core.Node) graphEvent.getData();
            app.core.Node treeNode = (app.core.Node) GraphTreeModel.treeNodesByNode(tree).get(deletedNode);

            // The mirroring tree node leaves the tree graph and the entry keyed by the deleted
            // node is dropped; no TreeChangeEvent is fired here.
            GraphTreeModel.getTreeGraph(tree).removeNode(treeNode);

            GraphTreeModel.treeNodesByNode(tree).remove(deletedNode);
            break;

        case 0:
        case 6:
            // mirror the node by a new tree node below the tree node of its graph
            app.core.Node addedNode = (app.core.Node) graphEvent.getData();
            app.core.Graph targetGraph = graphEvent.getGraph();

            app.core.Node graphTreeNode = (app.core.Node) GraphTreeModel.treeNodesByGraph(tree).get(targetGraph);

            app.core.Node newTreeNode = GraphTreeModel.getTreeGraph(tree).createNode();

            // Both directions are recorded so that either the graph node or its tree node can be
            // found from the other.
            GraphTreeModel.treeNodesByNode(tree).put(addedNode, newTreeNode);
            GraphTreeModel.nodesByTreeNode(tree).set(newTreeNode, addedNode);

            GraphTreeModel.getTreeGraph(tree).connect(newTreeNode, graphTreeNode);

            tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 0,
                graphEvent.getGraph(), graphEvent.getData()));
            break;

        case 11:
            // nodes moved into another graph: move their tree nodes as well
            app.core.NodeList movedNodes = (app.core.NodeList) graphEvent.getData();
            // An empty list of moved nodes produces neither changes nor an event.
            if (movedNodes.size() > 0) {
                app.core.Node firstMovedNode = movedNodes.firstNode();
                app.core.Graph parentGraph = firstMovedNode.getGraph();
                app.core.Graph linkGraph = graphEvent.getGraph();

                app.core.Node parentFolder = tree.nodeForGraph(parentGraph);
                app.core.Node linkFolder = tree.nodeForGraph(linkGraph);

                // Picks the new parent: the tree node of the graph now holding the nodes, or the
                // parent of the link graph's tree node.
                boolean isChildrenLink = tree.isAncestor(linkFolder, parentFolder);

                app.core.Node newParentTreeNode = isChildrenLink
                    ? GraphTreeModel.treeNodeOf(tree, parentFolder)
                    : GraphTreeModel.treeNodeOf(tree, tree.getParentNode(linkFolder));

                // Only the nodes returned by nodesToMove are relinked and reported.
                app.core.NodeList topMovedNodes = GraphTreeModel.nodesToMove(tree, movedNodes);
                for (app.core.NodeIterator it = topMovedNodes.nodes(); it.valid(); it.next()) {
                    app.core.Node movedNode = it.node();
                    app.core.Node movedTreeNode = GraphTreeModel.treeNodeOf(tree, movedNode);

                    app.core.NodeLink inLink = movedTreeNode.firstInLink();

                    GraphTreeModel.moveTreeNode(tree, movedTreeNode, newParentTreeNode, inLink,
                        isChildrenLink
                            ? tree.hasInnerGraph(movedNode)
                            : tree.hasInnerGraph(movedNode) || tree.isGroupNode(movedNode));
                }

                if (isChildrenLink) {
                    tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 3,
                        GraphTreeModel.graphOf(tree, GraphTreeModel.nodeOfTreeNode(tree, newParentTreeNode)),
                        topMovedNodes));
                } else {
                    tree.fireTreeChange(new TreeChangeEvent(tree, (byte) 3,
                        linkGraph, topMovedNodes));
                }
            }
            break;
    }
}
}
