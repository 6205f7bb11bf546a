/*
 * Pairs a printer job with the page format to print with, which starts as the job's default page;
 * static accessors read the job and read or replace the format.
 */
package app.graph.route;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/**
 * A printer job and the page format chosen for it.
 */
class PrintSetup {
   private final PrinterJob job;
   private PageFormat pageFormat;

   PrintSetup(PrinterJob job) {
      this.job = job;
      this.pageFormat = job.defaultPage();
   }

   static PrinterJob printerJobOf(PrintSetup setup) {
      return setup.job;
   }

   static PageFormat pageFormatOf(PrintSetup setup) {
      return setup.pageFormat;
   }

   static void setPageFormat(PrintSetup setup, PageFormat format) {
      setup.pageFormat = format;
   }
}
