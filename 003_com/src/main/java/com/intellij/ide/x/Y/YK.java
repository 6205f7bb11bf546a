package com.intellij.ide.x.Y;

import java.util.function.Supplier;

public class YK {
  private final Supplier<?> source;

  public YK(Supplier<?> source) {
    this.source = source;
  }
}
