// Stand-in for the host IDE platform's style sheet helpers.
package com.intellij.util.ui;

import javax.swing.text.html.StyleSheet;

public class StyleSheetUtil {
  public static StyleSheet getDefaultStyleSheet() {
    return new StyleSheet();
  }

  public static StyleSheet loadStyleSheet(String css) {
    StyleSheet sheet = new StyleSheet();
    sheet.addRule(css);
    return sheet;
  }
}
