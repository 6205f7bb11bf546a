// Stand-in for the host IDE platform's application UI helpers: the product icon, blank at the asked size; the UI's
// fractional metrics hint; running on the UI thread.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.EmptyIcon;
import javax.swing.Icon;

public class AppUIUtil {
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return new EmptyIcon(size, size);
  }

  /** The fractional metrics hint of the UI's text (off in the stand-in). */
  public static final Object adjustedFractionalMetricsValue = java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF;

  public static void invokeOnEdt(Runnable runnable) {
    com.intellij.util.ui.UIUtil.invokeLaterIfNeeded(runnable);
  }
}
