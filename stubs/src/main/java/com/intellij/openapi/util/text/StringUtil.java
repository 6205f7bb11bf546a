// Stand-in for the host IDE platform's string helpers.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }
}
