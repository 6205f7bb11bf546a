// Stand-in for the host IDE platform's scaled insets (the scale is 1 here).
package com.intellij.util.ui;

import java.awt.Insets;
import java.util.function.Supplier;

/**
 * Plain insets with no scaling. create uses the supplier's insets, or the defaults when the
 * supplier gives null.
 */
public class JBInsets extends Insets {
  public JBInsets(int top, int left, int bottom, int right) {
    super(top, left, bottom, right);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  public static JBInsets create(Supplier<Insets> update, Insets defaults) {
    Insets insets = update.get();
    return insets == null ? new JBInsets(defaults.top, defaults.left, defaults.bottom, defaults.right)
                          : new JBInsets(insets.top, insets.left, insets.bottom, insets.right);
  }
}
