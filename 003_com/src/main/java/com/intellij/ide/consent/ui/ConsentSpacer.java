package com.intellij.ide.consent.ui;

import com.intellij.ui.components.JBBox;

public class ConsentSpacer extends JBBox {
  /**
   * The axis is a BoxLayout axis constant, such as BoxLayout.X_AXIS or Y_AXIS.
   */
  public ConsentSpacer(int axis) {
    super(axis);
  }
}
