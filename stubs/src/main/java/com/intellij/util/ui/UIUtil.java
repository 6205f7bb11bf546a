// Stand-in for the host IDE platform's UI helpers: colours and fonts from the look and feel's defaults.
package com.intellij.util.ui;

import java.awt.Color;
import java.awt.Font;
import javax.swing.UIManager;

/**
 * Colours come from UIManager keys, with fixed fallbacks. isUnderDarcula is always false, and the
 * focused flag and liImage are ignored. For example, a 12pt Dialog font with black text gives
 * font-size:12pt and color:#000000.
 */
public class UIUtil {
  public static boolean isUnderDarcula() {
    return false;
  }

  public static Color getListBackground() {
    return color("List.background", Color.WHITE);
  }

  public static Color getListBackground(boolean selected, boolean focused) {
    return selected ? color("List.selectionBackground", Color.BLUE) : getListBackground();
  }

  public static Color getListForeground(boolean selected, boolean focused) {
    return selected ? color("List.selectionForeground", Color.WHITE) : color("List.foreground", Color.BLACK);
  }

  public static Color getLabelDisabledForeground() {
    return color("Label.disabledForeground", Color.GRAY);
  }

  public static String getCssFontDeclaration(Font font, Color foreground, Color link, String liImage) {
    StringBuilder css = new StringBuilder("<style>body, div, td, p {font-family:'")
      .append(font.getFamily()).append("'; font-size:").append(font.getSize()).append("pt;");
    if (foreground != null) css.append(" color:").append(hex(foreground)).append(';');
    css.append("}");
    if (link != null) css.append(" a {color:").append(hex(link)).append(";}");
    return css.append("</style>").toString();
  }

  private static String hex(Color color) {
    return String.format("#%06x", color.getRGB() & 0xffffff);
  }

  private static Color color(String key, Color fallback) {
    Color color = UIManager.getColor(key);
    return color != null ? color : fallback;
  }

  public static void setCursor(java.awt.Component component, java.awt.Cursor cursor) {
    component.setCursor(cursor);
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (javax.swing.SwingUtilities.isEventDispatchThread()) runnable.run();
    else javax.swing.SwingUtilities.invokeLater(runnable);
  }

  /** The font itself: the stand-in host has no fallback fonts of its own (Java's logical fonts fall back already). */
  public static Font getFontWithFallback(Font font) {
    return font;
  }
}
