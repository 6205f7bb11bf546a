package com.intellij.ide.consent;

/** The consent client's application session; none is open until one is set. */
public class ClientAppSession {
  /**
   * Nothing in this class assigns it, so callers of getInstance must handle null.
   */
  private static volatile ClientAppSession instance;

  public static ClientAppSession getInstance() {
    return instance;
  }
}
