package com.intellij.ide.settings.panels;

/** Flow guards: null while the code does its work. */
public class BasePanel2 {
  /**
   * Nothing in this class assigns the field, so flags() returns null.
   */
  private static int[] guard;

  public static int[] flags() {
    return guard;
  }
}
