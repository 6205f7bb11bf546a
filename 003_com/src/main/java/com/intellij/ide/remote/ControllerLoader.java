package com.intellij.ide.remote;

/** Flow guards: null while the code does its work. */
public class ControllerLoader {
  private static SessionContext[] guard;

  public static SessionContext[] sessionContexts() {
    return guard;
  }
  /**
   * Returns the same array as sessionContexts().
   */
  public static SessionContext[] currentContexts() {
    return guard;
  }
}
