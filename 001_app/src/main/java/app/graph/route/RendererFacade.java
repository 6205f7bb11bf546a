/*
 * Gives label painting, geometry and size support through one object by forwarding every call,
 * with its arguments unchanged, to a private RendererSupport. Any state, such as the enabled flag,
 * is kept by that delegate, so every result is what the delegate returns.
 */
package app.graph.route;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class RendererFacade implements LabelPainter, LabelGeometry, LabelSizeSupport {
   /**
    * Created with the facade and never replaced, so all calls through one facade reach the same
    * delegate.
    */
   private final RendererSupport delegate = new RendererSupport();

   public void updateBounds(LabelItem label, Rectangle2D bounds) {
      this.delegate.updateBounds(label, bounds);
   }

   public void drawShape(LabelItem label, Graphics2D graphics) {
      this.delegate.drawShape(label, graphics);
   }

   public void fillShape(LabelItem label, Graphics2D graphics, double x, double y, double width, double height) {
      this.delegate.fillShape(label, graphics, x, y, width, height);
   }

   public void drawRect(LabelItem label, Graphics2D graphics, double x, double y, double width, double height) {
      this.delegate.drawRect(label, graphics, x, y, width, height);
   }

   public x.geom.Extent getMetrics(LabelItem label) {
      return this.delegate.getMetrics(label);
   }

   public x.geom.Extent getOutline(LabelItem label) {
      return this.delegate.getOutline(label);
   }

   public void setContext(LabelItem label, FontRenderContext context) {
      this.delegate.setContext(label, context);
   }

   public boolean contains(LabelItem label, double x, double y) {
      return this.delegate.contains(label, x, y);
   }

   public boolean isEnabled() {
      return this.delegate.isEnabled();
   }

   public void setEnabled(boolean enabled) {
      this.delegate.setEnabled(enabled);
   }
}
