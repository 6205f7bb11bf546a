/*
 * Shows the print setup's page dialog, seeded with its current page format, then passes the
 * resulting format to a PageFormatApplier on the Swing event thread.
 */
package app.graph.route;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

class PageSetupTask implements Runnable {
    private final PrintSetup printer;
    private final PageSetupAction owner;

    PageSetupTask(PageSetupAction owner, PrintSetup printer) {
        this.owner = owner;
        this.printer = printer;
    }

    public void run() {
        PageFormat format = PrintSetup.printerJobOf(PageSetupAction.printSetupOf(owner)).pageDialog(PrintSetup.pageFormatOf(PageSetupAction.printSetupOf(owner)));
        SwingUtilities.invokeLater(new PageFormatApplier(this, format));
    }

    /**
     * Returns the PrintSetup given at construction; run itself reads the owner's setup instead.
     */
    static PrintSetup printerOf(PageSetupTask task) {
        return task.printer;
    }
}
