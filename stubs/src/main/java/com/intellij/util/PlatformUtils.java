// Stand-in for the host IDE platform's platform-kind helpers: the stand-in host is a full IDE, not the
// thin client of a remote one.
package com.intellij.util;

public class PlatformUtils {
  public static boolean isJetBrainsClient() {
    return false;
  }
}
