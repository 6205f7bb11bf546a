package com.intellij.ide.pluginInfo;

/** Flow flag of the state proxy: off while the code does its work (on, a foreign state would fail its cast). */
public class FeatureFlags {
  /**
   * Nothing in this class assigns it, so it reads false unless something outside the class sets
   * it.
   */
  private static boolean enabled;

  public static boolean isEnabled() {
    return enabled;
  }
}
