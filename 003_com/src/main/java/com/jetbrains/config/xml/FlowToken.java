package com.jetbrains.config.xml;

/** Flow guards: null while the code does its work. */
public class FlowToken {
  /**
   * Nothing in this class assigns the field, so token() returns null.
   */
  private static String token;

  public static String token() {
    return token;
  }
}
