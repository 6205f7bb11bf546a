package com.intellij.ide.remote.proxy;

public class SharedRuntime {
  public static String currentToken() { return null; }
}
