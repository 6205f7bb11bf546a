package app.graph.route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph as it is shown: a drawing per node and per edge, and a node selection that its
 * selection listeners hear about.
 */
public class Layouter extends app.core.Graph {
   /**
    * Keyed by node; no entry is ever removed here, so a drawing lasts as long as this graph.
    */
   private final Map drawings = new HashMap();
   private final Map edgeDrawings = new HashMap();
   private final List selected = new ArrayList();
   private final List selectionListeners = new ArrayList();

   /**
    * The node's drawing, made on first request.
    */
   public CanvasPoint getCanvasPoint(app.graph.base.Node node) {
      CanvasPoint point = (CanvasPoint) drawings.get(node);
      if (point == null) {
         // Only app.core.Node works here; a node of another kind fails at the cast.
         drawings.put(node, point = new CanvasPoint((app.core.Node) node));
      }
      return point;
   }

   /**
    * The edge's drawing, made on first request.
    */
   public x.Y.EdgeRealizer getRealizer(x.base.NodeLink edge) {
      ConfigurableRealizer realizer = (ConfigurableRealizer) edgeDrawings.get(edge);
      if (realizer == null) {
         edgeDrawings.put(edge, realizer = new ConfigurableRealizer());
      }
      return realizer;
   }

   /**
    * The distance between the centres of the edge's end nodes.
    */
   public double measureEdge(app.layout.Edge edge) {
      CanvasPoint source = getCanvasPoint(edge.getSource());
      CanvasPoint target = getCanvasPoint(edge.getTarget());
      // End drawings are made if missing. Centres at (0,0) and (3,4) give 5.
      return Math.hypot(target.getCenterX() - source.getCenterX(), target.getCenterY() - source.getCenterY());
   }

   public boolean isSelected(app.core.Node node) {
      return selected.contains(node);
   }

   /**
    * The selected nodes, in the order they were selected.
    */
   public List selectedNodes() {
      return new ArrayList(selected);
   }

   /**
    * A change of the selection reaches the node's drawing and the selection listeners.
    */
   public void setSelected(app.core.Node node, boolean select) {
      // A repeated state returns early, so the list holds no duplicates and listeners hear only
      // real changes.
      if (select == isSelected(node)) {
         return;
      }
      if (select) {
         selected.add(node);
      } else {
         selected.remove(node);
      }
      // The drawing is updated before the listeners run, so they see the new state.
      getCanvasPoint(node).setSelected(select);
      TreeSelectionEvent event = new TreeSelectionEvent(this, node);
      // Iterates a copy, so a listener may add or remove listeners while the event is delivered.
      for (Object listener : new ArrayList(selectionListeners)) {
         ((GraphSelectionListener) listener).onGraph2DSelectionEvent(event);
      }
   }

   public void unselectAll() {
      // Iterates a copy, since setSelected removes from the list being walked.
      for (Object node : selectedNodes()) {
         setSelected((app.core.Node) node, false);
      }
   }

   public void addGraphSelectionListener(GraphSelectionListener listener) {
      selectionListeners.add(listener);
   }

   public void removeGraphSelectionListener(GraphSelectionListener listener) {
      selectionListeners.remove(listener);
   }
}
