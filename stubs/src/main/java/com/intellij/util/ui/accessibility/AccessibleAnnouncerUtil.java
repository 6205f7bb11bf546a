// Stand-in for the host IDE platform's screen-reader announcer: there is no screen reader here.
package com.intellij.util.ui.accessibility;

import java.awt.Component;

public class AccessibleAnnouncerUtil {
  public static boolean isAnnouncingAvailable() {
    return false;
  }

  /**
   * Does nothing here; the platform passes the message to a running screen reader.
   */
  public static void announce(Component component, String message, boolean interruptCurrentOutput) {
  }
}
