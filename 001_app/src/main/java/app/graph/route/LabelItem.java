package app.graph.route;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A label: its text, font, bounds and the render context it is measured in.
 */
public class LabelItem {
   final String text;
   /**
    * 12-point plain Dialog until set.
    */
   Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
   final Rectangle2D.Double bounds = new Rectangle2D.Double();
   /**
    * A null transform means identity, with antialiasing and fractional metrics on. Measuring in
    * another context can give other bounds.
    */
   FontRenderContext context = new FontRenderContext(null, true, true);

   public LabelItem(String text) {
      this.text = text;
   }
}
