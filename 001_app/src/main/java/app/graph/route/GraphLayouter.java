package app.graph.route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.graph.tree.GraphTreeModel;

/**
 * Places nodes of a nested graph around their common centre: on a circle of the radius (layout
 * 0) or in a row, radius apart (any other layout). Folder nodes keep their place unless
 * changeSourceNodes is set.
 */
class GraphLayouter {
   private final GraphTreeModel model;
   private final byte layout;
   private final int radius;
   private final boolean changeSourceNodes;

   GraphLayouter(GraphTreeModel model, byte layout, int radius, boolean changeSourceNodes) {
      this.model = model;
      this.layout = layout;
      this.radius = radius;
      this.changeSourceNodes = changeSourceNodes;
   }

   /**
    * After the placing, the visitor visits each graph of the nodes it accepts, and the visitor it
    * gives next visits the inner graph of each placed folder.
    */
   void layout(Collection nodes, NodeVisitor v) {
      List placed = new ArrayList();
      for (Object o : nodes) {
         // Folders stay where they are unless changeSourceNodes is set.
         if (changeSourceNodes || !model.hasInnerGraph((app.core.Node) o)) {
            placed.add(o);
         }
      }
      double cx = 0;
      double cy = 0;
      for (Object o : placed) {
         // Each term is divided, so the sum is the mean centre. Centres (0, 0) and (10, 0) give cx
         // 5. With nothing placed the loop does not run, so there is no division by zero.
         cx += pointOf(o).getCenterX() / placed.size();
         cy += pointOf(o).getCenterY() / placed.size();
      }
      for (int i = 0; i < placed.size(); i++) {
         if (layout == 0) {
            // Angles are evenly spaced; four nodes get 0, 90, 180 and 270 degrees. A single node
            // moves to (cx + radius, cy).
            double angle = 2 * Math.PI * i / placed.size();
            pointOf(placed.get(i)).setCenter(cx + radius * Math.cos(angle), cy + radius * Math.sin(angle));
         } else {
            // A row centred on cx. With three nodes and radius 20, the centres go to cx - 20, cx
            // and cx + 20.
            pointOf(placed.get(i)).setCenter(cx + (i - (placed.size() - 1) / 2.0) * radius, cy);
         }
      }
      // Keeps first-seen order and visits each graph once, including graphs of nodes that were not
      // placed.
      Set graphs = new LinkedHashSet();
      for (Object o : nodes) {
         graphs.add(((app.core.Node) o).getGraph());
      }
      for (Object g : graphs) {
         if (v.accept((x.graph.Graph) g)) {
            v.visit((x.graph.Graph) g);
         }
      }
      for (Object o : placed) {
         // Without changeSourceNodes, placed holds no folders, so inner graphs are visited only
         // when it is set.
         if (model.hasInnerGraph((app.core.Node) o)) {
            app.core.Graph inner = model.getInnerGraph((app.core.Node) o);
            NodeVisitor child = v.next(inner);
            if (child != null && child.accept(inner)) {
               child.visit(inner);
            }
         }
      }
   }

   private static CanvasPoint pointOf(Object node) {
      // The node's graph must be a Layouter, or the cast throws ClassCastException.
      return ((Layouter) ((app.core.Node) node).getGraph()).getCanvasPoint((app.core.Node) node);
   }
}
