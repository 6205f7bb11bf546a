package com.intellij.ide.x.x;

public class a extends RuntimeException {
  public a(long key, com.intellij.ide.x.x.B b) {
  }
}
