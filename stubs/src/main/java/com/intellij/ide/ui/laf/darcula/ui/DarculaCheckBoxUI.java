// Stand-in for the host IDE platform's Darcula check box look: where its text starts.
package com.intellij.ide.ui.laf.darcula.ui;

import java.awt.Rectangle;
import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class DarculaCheckBoxUI extends BasicCheckBoxUI {
  public Rectangle getTextRect(AbstractButton checkBox) {
    return new Rectangle(checkBox.getInsets().left + getDefaultIcon().getIconWidth() + checkBox.getIconTextGap(), 0, 0, 0);
  }
}
