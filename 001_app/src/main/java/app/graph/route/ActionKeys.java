package app.graph.route;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

import app.graph.tree.GraphTreeModel;

/**
 * The keys of a view's node actions and their default actions: opening a folder shows its inner
 * graph, opening a group adds its children to the selection. Both act on the first selected node.
 */
public class ActionKeys {
   /**
    * The keys are strings, so ActionMap lookups match them by equals.
    */
   public static final Object INNER_GRAPH_ACTION = "INNER_GRAPH_ACTION";
   public static final Object GROUP_ACTION = "GROUP_ACTION";

   private final ViewContext context;

   public ActionKeys(ViewContext context) {
      this.context = context;
   }

   public ActionMap createActionMap() {
      ActionMap map = new ActionMap();
      map.put(INNER_GRAPH_ACTION, new AbstractAction() {
         public void actionPerformed(ActionEvent e) {
            app.core.Node node = firstSelected();
            GraphTreeModel tree = GraphTreeModel.getInstance(context.getGraph());
            // A node without an inner graph, or no selection, leaves the view as it is.
            if (node != null && tree != null && tree.hasInnerGraph(node)) {
               // The inner graph must be a Layouter, or the cast throws ClassCastException.
               context.setGraph((Layouter) tree.getInnerGraph(node));
            }
         }
      });
      map.put(GROUP_ACTION, new AbstractAction() {
         public void actionPerformed(ActionEvent e) {
            app.core.Node node = firstSelected();
            GraphTreeModel tree = GraphTreeModel.getInstance(context.getGraph());
            if (node != null && tree != null) {
               for (Object child : tree.getChildren(node)) {
                  // Only adds to the selection. Nodes already selected stay selected.
                  context.getGraph().setSelected((app.core.Node) child, true);
               }
            }
         }
      });
      return map;
   }

   private app.core.Node firstSelected() {
      List selected = context.getGraph().selectedNodes();
      // The first node in selectedNodes order. An empty selection gives null, and both actions
      // then do nothing.
      return selected.isEmpty() ? null : (app.core.Node) selected.get(0);
   }
}
