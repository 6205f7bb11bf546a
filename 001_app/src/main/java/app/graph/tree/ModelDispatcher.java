package app.graph.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The hierarchy of a GraphTreeModel for Swing tree listeners: the root graph at the root, below it
 * and below every group or folder the nodes hanging there, in order or sorted by the comparator.
 * It keeps each node's last reported index, so removals can name where a node was.
 */
class ModelDispatcher {
   final GraphTreeModel model;
   /**
    * Maps each node to the last index reported for it among its parent's children.
    */
   final Map cachedNodes = new HashMap();
   final List listeners = new ArrayList();
   private final Comparator comparator;

   ModelDispatcher(GraphTreeModel model, Comparator comparator) {
      this.model = model;
      this.comparator = comparator;
      // The dispatcher is registered with the model before the first cache is built.
      model.addTreeModelSource(new TreeEventDispatcher(this, null));
      updateCache();
   }

   private List children(Object parent) {
      // Any parent that is not a node, such as the root graph, stands for the top of the root
      // graph.
      List children = new ArrayList(model.getChildren(parent instanceof app.core.Node ? (app.core.Node) parent : null));
      if (comparator != null) {
         // With a comparator, indices refer to the sorted order, the same order indexOfChild uses.
         Collections.sort(children, comparator);
      }
      return children;
   }

   public Object getRoot() {
      return model.getRootGraph();
   }

   /**
    * Keeps the node's index from before it goes.
    */
   void prepareRemoval(app.core.Node node) {
      if (!cachedNodes.containsKey(node)) {
         // The first index kept during a batch wins, so later calls cannot replace it with a
         // post-change index.
         cachedNodes.put(node, Integer.valueOf(indexOfChild(this, node)));
      }
   }

   void updateCache() {
      // A full rebuild walks the whole hierarchy.
      cachedNodes.clear();
      cacheBelow(getRoot());
   }

   private void cacheBelow(Object parent) {
      List children = children(parent);
      for (int i = 0; i < children.size(); i++) {
         cachedNodes.put(children.get(i), Integer.valueOf(i));
         cacheBelow(children.get(i));
      }
   }

   /**
    * Drops the kept indices of nodes that left their graphs during the batch.
    */
   void finishBatch() {
      for (Iterator it = cachedNodes.keySet().iterator(); it.hasNext(); ) {
         // A node without a graph has left it.
         if (((app.core.Node) it.next()).getGraph() == null) {
            it.remove();
         }
      }
   }

   static int indexOfChild(ModelDispatcher dispatcher, app.core.Node node) {
      app.core.Node parent = dispatcher.model.getParentNode(node);
      // Gives -1 when the node is not among its parent's children.
      return dispatcher.children(parent == null ? dispatcher.getRoot() : parent).indexOf(node);
   }

   static int oldIndexOf(ModelDispatcher dispatcher, app.core.Node node) {
      Integer index = (Integer) dispatcher.cachedNodes.get(node);
      // Without a kept index, the current one is used.
      return index != null ? index.intValue() : indexOfChild(dispatcher, node);
   }

   static int newIndexOf(ModelDispatcher dispatcher, app.core.Node node) {
      int index = indexOfChild(dispatcher, node);
      // Keeps the reported index so that a later removal can name it.
      dispatcher.cachedNodes.put(node, Integer.valueOf(index));
      return index;
   }

   static boolean isSorting(ModelDispatcher dispatcher) {
      return dispatcher.comparator != null;
   }
}
