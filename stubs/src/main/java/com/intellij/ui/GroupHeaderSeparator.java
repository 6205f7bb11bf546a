// Stand-in for the host IDE platform's group header of a popup list: a captioned separator whose line
// may be hidden, within the given insets.
package com.intellij.ui;

import java.awt.Insets;
import javax.swing.BorderFactory;

public class GroupHeaderSeparator extends SeparatorWithText {
  public GroupHeaderSeparator(Insets labelInsets) {
    setBorder(BorderFactory.createEmptyBorder(labelInsets.top, labelInsets.left, labelInsets.bottom, labelInsets.right));
  }

  public void setHideLine(boolean hideLine) {
    this.hideLine = hideLine;
  }
}
