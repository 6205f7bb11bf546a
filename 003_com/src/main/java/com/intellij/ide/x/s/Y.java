package com.intellij.ide.x.s;

/** Flow guard of the usage logger: null while the code does its work. */
public class Y {
  private static String[] flags;

  public static String[] Y() {
    return flags;
  }

  public static void Y(String[] flags) {
    Y.flags = flags;
  }
}
