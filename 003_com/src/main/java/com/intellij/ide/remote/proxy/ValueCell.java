package com.intellij.ide.remote.proxy;

public class ValueCell <T> {
  public ValueCell(Object value) {
  }
}
