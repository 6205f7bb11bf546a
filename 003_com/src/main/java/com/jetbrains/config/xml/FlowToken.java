package com.jetbrains.config.xml;

public class FlowToken {
  public static String token() { return null; }
}
