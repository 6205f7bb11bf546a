// Stand-in for the host IDE platform's splash screen: the stand-in host shows none, so there is none to hide.
package com.intellij.platform.ide.bootstrap;

import java.awt.Window;

public class SplashManagerKt {
  public static void hideSplash() {
  }

  public static void hideSplashBeforeShow(Window window) {
  }
}
