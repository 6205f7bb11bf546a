package com.intellij.ide.agreement;

public class RuntimeFlags {
  public static boolean isPrimary() { return false; }
  public static boolean isSecondary() { return false; }
}
