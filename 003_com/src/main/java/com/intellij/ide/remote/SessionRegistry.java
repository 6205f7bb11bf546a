package com.intellij.ide.remote;

/** Flow guards: null while the code does its work. */
public class SessionRegistry {
  private static SessionContext[] guard;

  public static SessionContext[] currentContexts() {
    return guard;
  }
}
