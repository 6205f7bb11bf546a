package app.graph.route;

import java.awt.Color;

/**
 * The drawing of an edge: its line colour and whether it must be repainted.
 */
public class EdgeFigure {
   /**
    * Black until set.
    */
   private Color lineColor = Color.black;
   /**
    * ConfigurableRealizer.refresh sets it to ask for a repaint.
    */
   private boolean changed;

   public Color getLineColor() {
      return lineColor;
   }

   public void setLineColor(Color lineColor) {
      this.lineColor = lineColor;
   }

   public void setChanged(boolean changed) {
      this.changed = changed;
   }
}
