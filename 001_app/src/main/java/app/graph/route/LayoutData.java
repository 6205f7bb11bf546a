package app.graph.route;

import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;

/**
 * The centres a layout gives nodes.
 */
public class LayoutData {
   final Map centers = new HashMap();

   public void setCenter(app.core.Node node, double x, double y) {
      centers.put(node, new Point2D.Double(x, y));
   }
}
