package com.intellij.ide.x.x;

public class Yn {
  public static String[] Y() { return null; }
  public static void Y(String[] string[]) {
  }
}
