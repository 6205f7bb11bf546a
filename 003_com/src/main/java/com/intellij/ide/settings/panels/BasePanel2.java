package com.intellij.ide.settings.panels;

public class BasePanel2 {
  public static int[] flags() { return null; }
}
