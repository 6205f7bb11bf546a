/*
 * Hit-tests by asking the given GraphView whether it contains the point at the event's
 * coordinates; selection and action dispatch come from AbstractNodeAction.
 */
package app.graph.tree;

import app.graph.route.CanvasPoint;
import app.graph.route.ViewContext;

/*
 * AbstractNodeAction that delegates hit testing to its GraphView.
 */
class NodeHitAction extends AbstractNodeAction {

private final GraphView view;

NodeHitAction(GraphView view, CanvasPoint point,
          ViewContext invoker) {
    super(point, invoker);
    this.view = view;
}

protected boolean hitTest(CanvasPoint point, double x, double y) {
    return view.containsPoint(point, x, y);
}
}
