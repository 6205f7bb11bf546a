// Stand-in for the host IDE platform's operating-system flags.
package com.intellij.openapi.util;

import com.intellij.util.system.OS;

public class SystemInfo {
  public static final boolean isWindows = OS.CURRENT == OS.Windows;
}
