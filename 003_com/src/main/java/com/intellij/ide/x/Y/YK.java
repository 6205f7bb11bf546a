package com.intellij.ide.x.Y;

public class YK {
  public YK(Object value) {
  }
}
