package com.intellij.ide.pluginInfo;

public class FeatureFlags {
  public static boolean isEnabled() { return false; }
}
