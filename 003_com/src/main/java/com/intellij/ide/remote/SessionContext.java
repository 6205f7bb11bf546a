package com.intellij.ide.remote;

public class SessionContext {
  public static String currentToken() { return null; }
  public static void setFlag(String text) {
  }
  public static void initialize(String text) {
  }
  public static boolean current() { return false; }
  public static void setMarker(String check) {
  }
}
