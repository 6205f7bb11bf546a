package com.intellij.ide.settings.panels;

/** Flow guards: null while the code does its work. */
public class FlowFlags {
  /**
   * Nothing in this class assigns the field, so get() returns null.
   */
  private static int[] guard;

  public static int[] get() {
    return guard;
  }
}
