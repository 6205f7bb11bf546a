/*
 * Turns a click on a node into a tree action. The subclass's hit test decides whether an event
 * concerns this action at all. A click on a node whose graph the GraphTreeModel knows runs either
 * the inner-graph action or the group action, after making that node the only selected one. The
 * action is looked up in the canvas ActionMap first, then in a freshly built ActionKeys map.
 */
package app.graph.tree;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

import app.graph.route.ActionKeys;
import app.graph.route.Layouter;
import app.graph.route.MouseEventInfo;
import app.graph.route.NodeAction;
import app.graph.route.CanvasPoint;
import app.graph.route.ViewContext;

/*
 * Base NodeAction for clicks on nodes.
 *
 * Concrete subclasses supply the hit test. A click on a node with an inner
 * graph or on a group node selects that node and runs the matching action.
 */
public abstract class AbstractNodeAction extends NodeAction {

    /**
     * Supplies both the hit-test target and, on a click, the node to act on.
     */
    private final CanvasPoint point;

    /**
     * Source of the layout graph whose selection is changed and of the canvas whose ActionMap is
     * searched.
     */
    private final ViewContext host;

    protected AbstractNodeAction(CanvasPoint point, ViewContext host) {
        this.point = point;
        this.host = host;
    }

    public boolean accepts(MouseEventInfo info) {
        return hitTest(point, info.getX(), info.getY());
    }

    public void handleEvent(MouseEventInfo info) {
        // Any event outside the hit area ends the action, whatever its type.
        if (!hitTest(point, info.getX(), info.getY())) {
            finish();
            return;
        }

        // Other event types inside the area are ignored and leave the action active.
        if (info.getId() == MouseEvent.MOUSE_CLICKED) {
            app.core.Node node = point.getNode();
            if (node == null) return;
            app.core.Graph parentGraph = node.getGraph();
            // A node without a graph has been removed, so nothing happens.
            if (parentGraph == null) return;

            GraphTreeModel tree = GraphTreeModel.getInstance(host.getGraph());
            if (tree != null && tree.containsGraph(node.getGraph())) {
                boolean consumed = false;
                if (tree.hasInnerGraph(node)) {
                    selectNode(node, tree);
                    consumed = true;
                } else if (tree.isGroupNode(node)) {
                    extendSelection(node, tree);
                    consumed = true;
                }
                // Only a handled click finishes the action; a click on a node that is neither kind
                // leaves it active.
                if (consumed) finish();
            }
        }
    }

    protected abstract boolean hitTest(CanvasPoint point, double x, double y);

    protected void selectNode(app.core.Node node, GraphTreeModel tree) {
        performAction(node, ActionKeys.INNER_GRAPH_ACTION, host);
    }

    protected void extendSelection(app.core.Node node, GraphTreeModel tree) {
        performAction(node, ActionKeys.GROUP_ACTION, host);
    }

    private static void performAction(app.core.Node node, Object key, ViewContext invoker) {
        Action action = findAction(key, invoker);
        // With no action for the key, the selection is left unchanged too.
        if (action == null) return;
        if (node != null) {
            Layouter model = invoker.getGraph();
            model.unselectAll();
            model.setSelected(node, true);
        }
        action.actionPerformed(new ActionEvent(invoker, ActionEvent.ACTION_PERFORMED, ""));
    }

    private static Action findAction(Object key, ViewContext invoker) {
        ActionMap actions = invoker.getCanvas().getActionMap();
        if (actions != null) {
            Action action = actions.get(key);
            if (action != null) return action;
        }
        return new ActionKeys(invoker).createActionMap().get(key);
    }
}
