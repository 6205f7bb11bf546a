package com.jetbrains.config.xml;

/** Flow guards: null while the code does its work. */
public class Constants extends Exception {
  /**
   * Nothing in this class assigns the field, so get() and value() both return null.
   */
  private static String token;

  public static String get() {
    return token;
  }
  /**
   * Reads the same field as get(), so the two always agree.
   */
  public static String value() {
    return token;
  }
}
