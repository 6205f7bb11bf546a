/*
 * A Swing action labelled "Page Setup" that starts a new thread running a page-setup task for its
 * print setup each time it fires.
 */
package app.graph.route;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Shows the page dialog off the event thread.
 */
class PageSetupAction extends AbstractAction {
   private final PrintSetup printSetup;

   PageSetupAction(PrintSetup printSetup) {
      super("Page Setup");
      this.printSetup = printSetup;
   }

   public void actionPerformed(ActionEvent e) {
      new Thread(new PageSetupTask(this, printSetup)).start();
   }

   /**
    * Lets the task reach the action's print setup.
    */
   static PrintSetup printSetupOf(PageSetupAction action) {
      return action.printSetup;
   }
}
