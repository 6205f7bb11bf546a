package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints over a view; the base fills the painted area with the accent colour, if one is set.
 */
public class ViewDecorator {
   protected final ViewContext context;
   private Color accentColor;

   public ViewDecorator(ViewContext context) {
      this.context = context;
   }

   public void setAccentColor(Color accentColor) {
      this.accentColor = accentColor;
   }

   /**
    * Takes line (y) and left (x) before height and width; fillRect wants x, y, width, height.
    */
   public void paint(Graphics2D g, int line, int left, int height, int width) {
      if (accentColor != null) {
         // The accent colour stays set on g afterwards.
         g.setColor(accentColor);
         g.fillRect(left, line, width, height);
      }
   }
}
