package app.graph.route;

/**
 * Handles mouse events on a view until it finishes.
 */
public abstract class NodeAction {
   /**
    * Once set by finish() it is never cleared here.
    */
   private boolean finished;

   protected void finish() {
      finished = true;
   }
}
