package app.graph.route;

/**
 * Selects the nodes of a graph by a rectangle.
 */
class SelectionController {
   private final Layouter graph;
   final SelectionRectangle rectangle = new SelectionRectangle(this);

   SelectionController(Layouter graph) {
      this.graph = graph;
   }

   /**
    * The selection becomes the nodes whose centres lie in the rectangle spanned by the two
    * corners.
    */
   void select(double x1, double y1, double x2, double y2) {
      rectangle.setBounds(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
      graph.unselectAll();
      for (app.core.NodeIterator it = graph.nodes(); it.valid(); it.next()) {
         CanvasPoint p = graph.getCanvasPoint(it.node());
         if (rectangle.contains(p.getCenterX(), p.getCenterY())) {
            graph.setSelected(it.node(), true);
         }
      }
   }
}
