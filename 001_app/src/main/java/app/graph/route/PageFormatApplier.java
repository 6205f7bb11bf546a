/*
 * Runs to store the chosen page format into the print setup that the given page-setup task refers
 * to.
 */
package app.graph.route;

import java.awt.print.PageFormat;

/**
 * Keeps the page format chosen in the dialog.
 */
class PageFormatApplier implements Runnable {
   private final PageSetupTask task;
   private final PageFormat format;

   PageFormatApplier(PageSetupTask task, PageFormat format) {
      this.task = task;
      this.format = format;
   }

   public void run() {
      PrintSetup.setPageFormat(PageSetupTask.printerOf(task), format);
   }
}
