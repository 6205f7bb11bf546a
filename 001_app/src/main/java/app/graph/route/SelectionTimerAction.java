package app.graph.route;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When the delay is over, hands the latest kept event to the dispatcher, once.
 */
class SelectionTimerAction implements ActionListener {
   private final DelayedSelectionListener listener;

   SelectionTimerAction(DelayedSelectionListener listener) {
      this.listener = listener;
   }

   public void actionPerformed(ActionEvent e) {
      TreeSelectionEvent selection = DelayedSelectionListener.getSelection(listener);
      // Null when nothing arrived since the last dispatch, so extra timer ticks do nothing.
      if (selection != null) {
         // Cleared before dispatching, so the same event is never passed on twice.
         DelayedSelectionListener.setSelection(listener, null);
         DelayedSelectionListener.getOwner(listener).dispatch(selection);
      }
   }
}
