package app.graph.route;

import java.awt.Graphics2D;

/**
 * Paints a port realizer.
 */
public interface fw extends x.Y.fw {
   /**
    * Used by PortRealizer.paint in place of the plain painting.
    */
   void paint(PortRealizer realizer, Graphics2D g);
}
