package app.graph.route;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * The canvas of a view: its zoom and view point, announced as the "Zoom" and "ViewPoint"
 * properties, and the grid cell picked last.
 */
public class GridCanvas extends JComponent {
   private final ViewContext context;
   private double zoom = 1;
   private Point2D viewPoint = new Point2D.Double();
   Point pickedCell;

   GridCanvas(ViewContext context) {
      this.context = context;
   }

   double toWorldX(int x) {
      // Pixel to world. View point 100 with zoom 2 maps pixel 50 to 125.
      return viewPoint.getX() + x / zoom;
   }

   double toWorldY(int y) {
      return viewPoint.getY() + y / zoom;
   }

   JComponent getCanvasComponent() {
      return this;
   }

   /**
    * The change is applied at once, animated or not.
    */
   void zoomTo(double zoom, Point2D viewPoint, boolean animate) {
      double oldZoom = this.zoom;
      // The passed view point is stored, not copied; getViewPoint hands out clones for that
      // reason.
      Point2D oldViewPoint = this.viewPoint;
      this.zoom = zoom;
      this.viewPoint = viewPoint;
      // firePropertyChange sends nothing when old and new are equal.
      firePropertyChange("Zoom", oldZoom, zoom);
      firePropertyChange("ViewPoint", oldViewPoint, viewPoint);
   }

   double getZoom() {
      return zoom;
   }

   Point2D getViewPoint() {
      // A clone, so a caller cannot move the view without a property event.
      return (Point2D) viewPoint.clone();
   }

   /**
    * Zooms so that every node drawing of the graph fits the canvas, from the drawings' top left.
    */
   void fitContent(boolean animate) {
      Rectangle2D content = null;
      for (app.core.NodeIterator it = context.getGraph().nodes(); it.valid(); it.next()) {
         CanvasPoint p = context.getGraph().getCanvasPoint(it.node());
         Rectangle2D bounds = new Rectangle2D.Double(p.getX(), p.getY(), p.getWidth(), p.getHeight());
         content = content == null ? bounds : content.createUnion(bounds);
      }
      if (content != null) {
         // The smaller ratio makes both axes fit. An empty graph leaves zoom and view point
         // unchanged.
         zoomTo(Math.min(getWidth() / content.getWidth(), getHeight() / content.getHeight()),
            new Point2D.Double(content.getX(), content.getY()), animate);
      }
   }

   void updateView() {
      repaint();
   }

   void cellPicked(int x, int y) {
      // A new Point on every pick, so a caller holding the old one sees no change.
      pickedCell = new Point(x, y);
   }
}
