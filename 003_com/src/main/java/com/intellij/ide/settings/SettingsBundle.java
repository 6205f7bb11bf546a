package com.intellij.ide.settings;

public class SettingsBundle {
  public static Object message(long key, String text) { return null; }
}
