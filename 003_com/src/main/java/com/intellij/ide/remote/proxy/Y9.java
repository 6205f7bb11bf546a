package com.intellij.ide.remote.proxy;

/** Flow guards: null while the code does its work. */
public class Y9 {
  /**
   * Nothing in this class assigns this private field, so it keeps Java's default of null and Y()
   * returns null.
   */
  private static String token;

  public static String Y() {
    return token;
  }
}
