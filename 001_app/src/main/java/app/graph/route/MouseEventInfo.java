package app.graph.route;

/**
 * A mouse event: its AWT id and its world coordinates.
 */
public class MouseEventInfo {
   /**
    * An AWT mouse event id; x and y are world coordinates, not component pixels.
    */
   private final int id;
   private final double x;
   private final double y;

   public MouseEventInfo(int id, double x, double y) {
      this.id = id;
      this.x = x;
      this.y = y;
   }

   public int getId() {
      return id;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }
}
