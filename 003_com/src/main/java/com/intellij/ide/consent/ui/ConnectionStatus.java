package com.intellij.ide.consent.ui;

// The statuses are named in the callers' hidden strings.
public enum ConnectionStatus {
  /**
   * No constants are declared, so values() is empty and the enum only holds the shared flags.
   */
  ;

  private static int[] flags;

  public static int[] getFlags() {
    return flags;
  }

  /**
   * Stores the given array itself, so later changes to it are visible to every getFlags caller.
   */
  public static void setFlags(int[] flags) {
    ConnectionStatus.flags = flags;
  }
}
