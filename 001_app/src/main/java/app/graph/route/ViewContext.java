package app.graph.route;

import javax.swing.JComponent;

/**
 * A view: the graph it shows and the canvas it shows it on.
 */
public class ViewContext {
   private Layouter graph;
   private final GridCanvas canvas;

   public ViewContext(Layouter graph) {
      this.graph = graph;
      // One canvas per context; setGraph keeps it and only repaints.
      this.canvas = new GridCanvas(this);
   }

   public Layouter getGraph() {
      return graph;
   }

   public void setGraph(Layouter graph) {
      this.graph = graph;
      refresh();
   }

   public JComponent getCanvas() {
      return canvas;
   }

   public void refresh() {
      canvas.repaint();
   }
}
