package com.intellij.ide.remote.proxy;

/** Flow guards: null while the code does its work. */
public class SharedRuntime {
  private static String token;

  public static String currentToken() {
    return token;
  }
}
