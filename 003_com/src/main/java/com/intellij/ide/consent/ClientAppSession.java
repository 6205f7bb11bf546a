package com.intellij.ide.consent;

public class ClientAppSession {
  public static boolean getInstance() { return false; }
}
