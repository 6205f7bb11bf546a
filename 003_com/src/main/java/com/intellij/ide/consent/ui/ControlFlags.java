package com.intellij.ide.consent.ui;

public class ControlFlags {
  public static int[] current() { return null; }
}
