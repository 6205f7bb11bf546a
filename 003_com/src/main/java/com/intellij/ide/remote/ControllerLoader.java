package com.intellij.ide.remote;

public class ControllerLoader {
  public static SessionContext[] sessionContexts() { return null; }
  public static SessionContext[] currentContexts() { return null; }
}
