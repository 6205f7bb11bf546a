package com.intellij.ide.errorreport;

/** Flow guard of the subscription tips panel: null while the code does its work. */
public class StringTable {
  /**
   * Nothing here assigns it, so getStrings returns null.
   */
  private static String[] strings;

  public static String[] getStrings() {
    return strings;
  }
}
