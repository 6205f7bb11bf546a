package app.graph.route;

import java.awt.Graphics2D;

/**
 * A port of a node: its id and whether it is highlighted.
 */
public class Port {
   private final Object id;
   private final boolean highlighted;

   /**
    * The highlight flag is fixed at construction; changing it needs a new Port.
    */
   public Port(Object id, boolean highlighted) {
      this.id = id;
      this.highlighted = highlighted;
   }

   public boolean isHighlighted() {
      return highlighted;
   }

   static Object idOf(Port port) {
      return port.id;
   }

   /**
    * A port is shown selected only while it is highlighted.
    */
   static boolean shouldPaint(Port port, Graphics2D g) {
      return port.highlighted;
   }
}
