package com.intellij.ide.remote;

/**
 * Flow tokens of the licensing code: each is null while the code does its work; the code may set them,
 * and nothing here reads a licence from them.
 */
public class SessionContext {
  private static String token;
  private static String marker;

  public static String currentToken() {
    return token;
  }

  /**
   * setFlag and initialize both overwrite the same token, so the last call wins.
   */
  public static void setFlag(String flag) {
    token = flag;
  }

  public static void initialize(String flag) {
    token = flag;
  }

  /**
   * Reads the marker, which is independent of the token.
   */
  public static String current() {
    return marker;
  }

  public static void setMarker(String value) {
    marker = value;
  }
}
