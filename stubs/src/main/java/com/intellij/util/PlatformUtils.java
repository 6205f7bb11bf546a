// Stand-in for the host IDE platform's platform-kind helpers: the stand-in host is a full IDE, not the
// thin client of a remote one; the product is named by the platform prefix property.
package com.intellij.util;

public class PlatformUtils {
  public static boolean isJetBrainsClient() {
    return false;
  }

  public static boolean isCLion() {
    return "CLion".equals(System.getProperty("idea.platform.prefix"));
  }

  public static boolean isAppCode() {
    return "AppCode".equals(System.getProperty("idea.platform.prefix"));
  }
}
