package com.jetbrains.crypto.bigint;

/** Flow guards: null while the code does its work. */
public class CryptoSettings {
  /**
   * Nothing in this class assigns the field, so getMarker() returns null.
   */
  private static String token;

  public static String getMarker() {
    return token;
  }
}
