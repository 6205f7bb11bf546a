package com.intellij.ide.settings.panels;

public class FlowFlags {
  public static int[] get() { return null; }
}
