/*
 * Mirrors node selection changes of the graphs into the tree selection model as tree paths.
 * Changes inside a batch opened by event type 12 and closed by type 13 queue up in the added and
 * removed lists, and the model gets them all together when the outermost batch closes. Outside a
 * batch each change is applied at once. Event type 3 lets the model drop paths from the current
 * selection, and the selection is set again only if that changed the count.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.tree.TreePath;

import app.graph.route.GraphSelectionListener;
import app.graph.route.TreeSelectionEvent;

/**
 * Carries node selections of the graphs into the tree selection, once per batch (12 to 13), and
 * drops the tree selection of removed nodes.
 */
class GraphEventRouter implements app.core.GraphListener, GraphSelectionListener {
   private final GraphSelectionModel model;
   private final List added = new ArrayList();
   private final List removed = new ArrayList();
   private int batchDepth;

   GraphEventRouter(GraphSelectionModel model, AccessMarker marker) {
      this.model = model;
   }

   public void onGraphEvent(app.core.GraphEvent event) {
      if (event.getType() == 12) {
         batchDepth++;
      } else if (event.getType() == 13) {
         // Batches nest, so only the outermost close flushes; for example, 12, 12, 13 leaves the
         // depth at 1 and applies nothing.
         if (--batchDepth == 0) {
            flush();
         }
      } else if (event.getType() == 3 && model.getSelectionCount() > 0) {
         List paths = new ArrayList(Arrays.asList(model.getSelectionPaths()));
         int before = paths.size();
         model.removeDetachedPaths(paths);
         if (paths.size() != before) {
            model.setSelectionPaths((TreePath[]) paths.toArray(new TreePath[0]));
         }
      }
   }

   public void onGraph2DSelectionEvent(TreeSelectionEvent event) {
      if (!event.isNodeChange()) {
         return;
      }
      app.core.Node node = (app.core.Node) event.getSubject();
      TreePath path = new TreePath(model.graph.getPath(node)).pathByAddingChild(node);
      (event.getGraph().isSelected(node) ? added : removed).add(path);
      if (batchDepth == 0) {
         flush();
      }
   }

   private void flush() {
      if (!added.isEmpty()) {
         model.addSelectionPaths((TreePath[]) added.toArray(new TreePath[0]));
      }
      if (!removed.isEmpty()) {
         model.removeSelectionPaths((TreePath[]) removed.toArray(new TreePath[0]));
      }
      // Clearing both lists keeps a change from being applied again on the next flush.
      added.clear();
      removed.clear();
   }
}
