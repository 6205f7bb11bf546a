/*
 * Pairs one Swing tree model event with its kind, so it can be handed later to each listener in a
 * single call.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event kept back during a batch: kind 0 removed, 1 inserted, 2 changed.
 */
class PendingEvent {
   final TreeModelEvent event;
   private final byte kind;

   PendingEvent(TreeModelEvent event, byte kind) {
      this.event = event;
      this.kind = kind;
   }

   void fire(List listeners) {
      // Loops over a copy, so a listener that registers or unregisters while handling the event
      // cannot break the iteration.
      for (Object o : new ArrayList(listeners)) {
         TreeModelListener listener = (TreeModelListener) o;
         if (kind == 0) {
            listener.treeNodesRemoved(event);
         } else if (kind == 1) {
            listener.treeNodesInserted(event);
         } else {
            listener.treeNodesChanged(event);
         }
      }
   }
}
