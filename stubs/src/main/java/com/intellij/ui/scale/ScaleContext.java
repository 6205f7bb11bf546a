// Stand-in for the host IDE platform's scale context (the scale is 1 here).
package com.intellij.ui.scale;

public class ScaleContext {
  public static ScaleContext create() {
    return new ScaleContext();
  }
}
