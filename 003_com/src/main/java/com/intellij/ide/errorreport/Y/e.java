package com.intellij.ide.errorreport.Y;

/** Flow guard of the panels here: null while the code does its work. */
public class e {
  private static int[] flags;

  /**
   * Returns the stored array itself rather than a copy, so every caller shares and can change the
   * same instance.
   */
  public static int[] Y() {
    return flags;
  }
}
