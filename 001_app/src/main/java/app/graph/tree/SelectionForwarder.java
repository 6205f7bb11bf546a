/*
 * Listens to a Swing tree's selection and copies each added or removed node path onto the
 * selection state of that node's graph.
 */
package app.graph.tree;

import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import app.graph.route.Layouter;

/**
 * While its model is enabled, carries tree selections of nodes into their graphs.
 */
class SelectionForwarder implements TreeSelectionListener {
   private final GraphSelectionModel model;

   SelectionForwarder(GraphSelectionModel model, AccessMarker marker) {
      this.model = model;
   }

   public void valueChanged(javax.swing.event.TreeSelectionEvent event) {
      if (!GraphSelectionModel.isEnabledFor(model)) {
         return;
      }
      TreePath[] paths = event.getPaths();
      for (int i = 0; i < paths.length; i++) {
         // Only paths ending in a node whose graph is a Layouter are applied; graph roots and
         // other path ends are ignored, and isAddedPath picks select or deselect.
         Object last = paths[i].getLastPathComponent();
         if (last instanceof app.core.Node && ((app.core.Node) last).getGraph() instanceof Layouter) {
            ((Layouter) ((app.core.Node) last).getGraph()).setSelected((app.core.Node) last, event.isAddedPath(paths[i]));
         }
      }
   }
}
