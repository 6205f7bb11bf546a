package app.graph.route;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Turns clicks on a component into picks of grid cells of a canvas.
 */
abstract class PickHandler extends MouseAdapter {
   private final GridCanvas owner;
   private final JComponent component;

   PickHandler(GridCanvas owner, JComponent component) {
      this.owner = owner;
      this.component = component;
   }

   JComponent getComponent() {
      return component;
   }

   public void mouseClicked(MouseEvent e) {
      handlePick(e, e.getModifiersEx());
   }

   public abstract void handlePick(MouseEvent e, int flags);

   void pickCell(JComponent component, MouseEvent e, int x, int y, int flags) {
      owner.cellPicked(x, y);
   }
}
