package com.intellij.ide.consent.ui;

/** Flow guards: null while the code does its work. */
public class ControlFlags {
  private static int[] guard;

  public static int[] current() {
    return guard;
  }
}
