package app.graph.route;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures, places, hit-tests and paints labels. While disabled it paints nothing.
 */
class RendererSupport {
   /**
    * Added on each side by getOutline: text 40 by 12 gives an outline of 44 by 16.
    */
   private static final double INSET = 2;
   private boolean enabled = true;

   void updateBounds(LabelItem label, Rectangle2D bounds) {
      // Copies the values into the label's own rectangle instead of keeping the caller's.
      label.bounds.setRect(bounds);
   }

   void drawShape(LabelItem label, Graphics2D graphics) {
      // While disabled only painting stops; bounds, metrics and hit tests still work.
      if (enabled) {
         graphics.draw(label.bounds);
      }
   }

   void fillShape(LabelItem label, Graphics2D graphics, double x, double y, double width, double height) {
      if (enabled) {
         graphics.fill(new Rectangle2D.Double(x, y, width, height));
      }
   }

   void drawRect(LabelItem label, Graphics2D graphics, double x, double y, double width, double height) {
      if (enabled) {
         graphics.draw(new Rectangle2D.Double(x, y, width, height));
      }
   }

   /**
    * The size of the text in the label's font and render context.
    */
   x.geom.Extent getMetrics(LabelItem label) {
      // Measured with the context last given to setContext, so sizes follow its transform.
      Rectangle2D text = label.font.getStringBounds(label.text, label.context);
      return new x.geom.Extent(text.getWidth(), text.getHeight());
   }

   /**
    * The size of the text with an inset on every side.
    */
   x.geom.Extent getOutline(LabelItem label) {
      x.geom.Extent metrics = getMetrics(label);
      return new x.geom.Extent(metrics.width + 2 * INSET, metrics.height + 2 * INSET);
   }

   void setContext(LabelItem label, FontRenderContext context) {
      label.context = context;
   }

   boolean contains(LabelItem label, double x, double y) {
      // Tests the stored bounds, so it answers for the last updateBounds, also while disabled.
      return label.bounds.contains(x, y);
   }

   boolean isEnabled() {
      return enabled;
   }

   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
