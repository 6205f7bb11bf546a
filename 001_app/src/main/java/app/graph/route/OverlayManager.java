package app.graph.route;

import javax.swing.JComponent;

/**
 * Lays an overlay component over a host component.
 */
class OverlayManager {
   final OverlayComponent component = new OverlayComponent(this);

   OverlayManager(JComponent host) {
      host.add(component);
   }
}
