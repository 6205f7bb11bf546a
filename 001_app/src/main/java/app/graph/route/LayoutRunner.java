package app.graph.route;

import java.util.Iterator;
import java.util.Map;

/**
 * Applies the results of layouts to views.
 */
class LayoutRunner {
   /**
    * Moves each node's drawing to the centre the layout gave it.
    */
   void applyResult(ViewContext context, LayoutData data) {
      for (Iterator it = data.centers.entrySet().iterator(); it.hasNext(); ) {
         Map.Entry entry = (Map.Entry) it.next();
         java.awt.geom.Point2D center = (java.awt.geom.Point2D) entry.getValue();
         // HashMap order, so the nodes move in no fixed order. Each drawing keeps its size.
         context.getGraph().getCanvasPoint((app.core.Node) entry.getKey()).setCenter(center.getX(), center.getY());
      }
   }
}
