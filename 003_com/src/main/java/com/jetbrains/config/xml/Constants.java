package com.jetbrains.config.xml;

public class Constants extends Exception {
  public static String get() { return null; }
  public static String value() { return null; }
}
