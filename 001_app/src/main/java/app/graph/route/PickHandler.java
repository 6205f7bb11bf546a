package app.graph.route;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Turns clicks on a component into picks of grid cells of a canvas.
 */
abstract class PickHandler {
   private final GridCanvas owner;
   private final JComponent component;

   PickHandler(GridCanvas owner, JComponent component) {
      this.owner = owner;
      this.component = component;
   }

   JComponent getComponent() {
      return component;
   }

   public abstract void handlePick(MouseEvent e, int flags);

   void pickCell(JComponent component, MouseEvent e, int x, int y, int flags) {
      // x and y reach the canvas as grid cell coordinates.
      owner.cellPicked(x, y);
   }
}
