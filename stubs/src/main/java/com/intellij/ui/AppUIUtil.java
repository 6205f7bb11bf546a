// Stand-in for the host IDE platform's application UI helpers: the product icon, blank at the asked size.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.EmptyIcon;
import javax.swing.Icon;

public class AppUIUtil {
  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return new EmptyIcon(size, size);
  }
}
