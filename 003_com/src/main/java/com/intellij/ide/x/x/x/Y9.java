package com.intellij.ide.x.x.x;

public class Y9 {
  public static String Y() { return null; }
}
