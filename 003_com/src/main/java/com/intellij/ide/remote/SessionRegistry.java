package com.intellij.ide.remote;

public class SessionRegistry {
  public static SessionContext[] currentContexts() { return null; }
}
