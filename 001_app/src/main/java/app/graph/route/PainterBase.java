package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Fills a shape in a colour, leaving the caller's colour in place.
 */
class PainterBase {
   Shape shape;
   Color color = Color.black;

   void paintBase(Graphics2D g) {
      if (shape != null) {
         Color old = g.getColor();
         g.setColor(color);
         g.fill(shape);
         // Restores the caller's colour so later painting on g is not tinted. A null shape paints
         // nothing.
         g.setColor(old);
      }
   }
}
