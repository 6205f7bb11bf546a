package app.graph.route;

/**
 * Hears the selection changes of a graph.
 */
public interface GraphSelectionListener {
   void onGraph2DSelectionEvent(TreeSelectionEvent event);
}
