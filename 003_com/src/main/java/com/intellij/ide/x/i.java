package com.intellij.ide.x;

public abstract class i {
  public static boolean Y() { return false; }
}
