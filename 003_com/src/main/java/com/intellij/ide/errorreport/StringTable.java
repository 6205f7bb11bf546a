package com.intellij.ide.errorreport;

public class StringTable {
  public static Object getStrings() { return null; }
}
