package com.intellij.ide.x.Y;

public abstract class x6 extends com.intellij.ide.x.i {
  public static com.intellij.ide.x.i[] Y_19() { return null; }
}
