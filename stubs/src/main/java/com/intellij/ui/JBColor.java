// Stand-in for the host IDE platform's theme-aware colour: the stand-in's theme is light, so a colour is its
// light variant; a named colour comes from the look and feel's defaults.
package com.intellij.ui;

import java.awt.Color;
import javax.swing.UIManager;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);

  /**
   * The dark colour is ignored; the platform uses it under a dark theme.
   */
  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static JBColor namedColor(String name, JBColor defaultColor) {
    Color color = UIManager.getColor(name);
    return color == null ? defaultColor : new JBColor(color, color);
  }

  public static Color background() {
    return Color.WHITE;
  }

  public static Color border() {
    return Color.LIGHT_GRAY;
  }

  public static final JBColor PanelBackground = new JBColor(new Color(0xF7F8FA), new Color(0x2B2D30));

  public static JBColor foreground() {
    return new JBColor(Color.BLACK, Color.WHITE);
  }
}
