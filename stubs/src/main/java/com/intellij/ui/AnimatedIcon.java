// Stand-in for the host IDE platform's animated icon: blank at the spinner's size (nothing animates
// without a screen).
package com.intellij.ui;

import com.intellij.util.ui.EmptyIcon;
import javax.swing.Icon;

public class AnimatedIcon {
  public static class Default {
    public static final Icon INSTANCE = new EmptyIcon(16, 16);
  }
}
