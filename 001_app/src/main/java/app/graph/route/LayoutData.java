package app.graph.route;

import java.util.HashMap;
import java.util.Map;

/**
 * The centres a layout gives nodes.
 */
public class LayoutData {
   /**
    * Node to Point2D centre.
    */
   final Map centers = new HashMap();
}
