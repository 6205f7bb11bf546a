package com.intellij.ide.x.x;

/** Flow guard of the licence dialog's classes: null while the code does its work. */
public class Yn {
  /**
   * Set only through Y(String[]), and null until that is called.
   */
  private static String[] flags;

  public static String[] Y() {
    return flags;
  }

  /**
   * Stores the caller's array itself, not a copy.
   */
  public static void Y(String[] flags) {
    Yn.flags = flags;
  }
}
