// Stand-in for the host IDE platform's operating-system kind, of the running system.
package com.intellij.util.system;

import java.util.Locale;

public enum OS {
  Windows, macOS, Linux, Other;

  public static final OS CURRENT = of(System.getProperty("os.name", ""));

  private static OS of(String name) {
    String n = name.toLowerCase(Locale.ROOT);
    return n.startsWith("windows") ? Windows : n.startsWith("mac") ? macOS : n.startsWith("linux") ? Linux : Other;
  }
}
