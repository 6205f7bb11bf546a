package com.intellij.ide.x.Y;

public class Yo {
  public Yo(java.util.concurrent.Future future, com.intellij.ide.errorreport.N callback) {
  }
}
