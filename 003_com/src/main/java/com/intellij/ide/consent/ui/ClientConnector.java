package com.intellij.ide.consent.ui;

public class ClientConnector {
  public ClientConnector(com.intellij.ide.remote.ClientPort port, com.intellij.ide.remote.SettingsHolder settings) {
  }
}
