package app.geom;

/**
 * A horizontal extent from left to right, anchored at (x, y).
 */
public class Box {
   /**
    * left and right bound the extent. x and y are the anchor point, which lies apart from them.
    */
   public final double left;
   public final double x;
   public final double right;
   public final double y;

   public Box(double left, double x, double right, double y) {
      this.left = left;
      this.x = x;
      this.right = right;
      this.y = y;
   }
}
