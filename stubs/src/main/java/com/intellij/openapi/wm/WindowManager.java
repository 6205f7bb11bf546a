// Stand-in for the host IDE platform's window manager: the focused window is the AWT's.
package com.intellij.openapi.wm;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class WindowManager {
  private static final WindowManager instance = new WindowManager();

  public static WindowManager getInstance() {
    return instance;
  }

  public Window getMostRecentFocusedWindow() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
  }
}
