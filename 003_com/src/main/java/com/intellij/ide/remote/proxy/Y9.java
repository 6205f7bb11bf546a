package com.intellij.ide.remote.proxy;

public class Y9 {
  public static String Y() { return null; }
}
