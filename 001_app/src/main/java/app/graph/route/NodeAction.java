package app.graph.route;

/**
 * Handles mouse events on a view until it finishes.
 */
public abstract class NodeAction {
   private boolean finished;

   public abstract boolean accepts(MouseEventInfo info);

   public abstract void handleEvent(MouseEventInfo info);

   protected void finish() {
      finished = true;
   }

   public boolean isFinished() {
      return finished;
   }
}
