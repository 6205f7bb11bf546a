package com.intellij.ide.agreement;

/**
 * Flow flags of the agreement updater. Under isSecondary the updater does its work (it skips an agreement
 * never accepted, checks the server's answer and stores the new text); isPrimary, which would set a flow
 * token, stays off.
 */
public class RuntimeFlags {
  /**
   * Private with no setter, so isPrimary keeps returning false.
   */
  private static boolean primary;
  /**
   * Likewise only its initial value is ever read, so isSecondary returns true.
   */
  private static boolean secondary = true;

  public static boolean isPrimary() {
    return primary;
  }

  public static boolean isSecondary() {
    return secondary;
  }
}
