package com.intellij.ide.remote;

public class ParseException2 extends RuntimeException {
  public ParseException2(String message) {
    super(message);
  }
}
