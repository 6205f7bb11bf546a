package com.intellij.ide.remote.proxy;

public class ClientIdentity <T> {
  public static String getMarker() { return null; }
  public static String current() { return null; }
}
