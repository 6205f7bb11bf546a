package com.intellij.ide.errorreport;

public class I {
  public Object ordinal() { return null; }
}
