package com.intellij.ide.errorreport;

public class U extends com.intellij.ide.x.L {
  public U(com.intellij.ide.x.V.Y y, int keyHigh, int keyMid, short keyLow) {
  }
}
