package com.intellij.ide.x.Y;

public class YJ {
  public YJ(com.intellij.ide.x.Y.xw xw, com.intellij.ide.errorreport.U source) {
  }
}
