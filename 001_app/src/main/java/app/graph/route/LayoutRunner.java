package app.graph.route;

import java.util.Iterator;
import java.util.Map;

/**
 * Runs layouts on views, one at a time, and applies their results.
 */
class LayoutRunner {
   boolean busy;

   /**
    * Runs the layout on the view's graph at once; false, without running, while another runs.
    */
   boolean run(ViewContext context, LayoutConfig config, LayoutListener listener, Runnable done) {
      if (busy) {
         return false;
      }
      busy = true;
      new ProgressTask(this, context, config, context.getGraph(), false, listener, done).run();
      return true;
   }

   /**
    * Moves each node's drawing to the centre the layout gave it.
    */
   void applyResult(ViewContext context, LayoutData data) {
      for (Iterator it = data.centers.entrySet().iterator(); it.hasNext(); ) {
         Map.Entry entry = (Map.Entry) it.next();
         java.awt.geom.Point2D center = (java.awt.geom.Point2D) entry.getValue();
         context.getGraph().getCanvasPoint((app.core.Node) entry.getKey()).setCenter(center.getX(), center.getY());
      }
   }
}
