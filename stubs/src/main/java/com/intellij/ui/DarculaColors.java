// Stand-in for the host IDE platform's Darcula colours.
package com.intellij.ui;

import java.awt.Color;

public class DarculaColors {
  public static final Color BLUE = new Color(0x589DF6);
  public static final Color RED = new Color(0xFA5F5A);
}
