package app.graph.route;

import java.awt.Point;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * A grid of square cells over the given bounds.
 */
class CellLocator {
   private final Rectangle2D bounds;
   private final double cellSize;

   CellLocator(Rectangle2D bounds, double cellSize) {
      this.bounds = bounds;
      this.cellSize = cellSize;
   }

   void fillBounds(Rectangle2D.Double r) {
      // Copies the values into r, so changing r does not move the grid.
      r.setRect(bounds);
   }

   /**
    * A point inside the bounds gives its cell's column and row; a point outside gives false.
    */
   boolean locateCell(JComponent component, double x, double y, Point cell) {
      // The right and bottom edges lie outside, so a column index stays below width / cellSize.
      if (!bounds.contains(x, y)) {
         return false;
      }
      // Offsets inside the bounds are non-negative, so the int cast floors. Bounds x 0 with cell
      // size 10 puts x 25 in column 2.
      cell.setLocation((int) ((x - bounds.getX()) / cellSize), (int) ((y - bounds.getY()) / cellSize));
      return true;
   }
}
