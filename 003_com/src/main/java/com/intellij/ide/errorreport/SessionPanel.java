package com.intellij.ide.errorreport;

public class SessionPanel extends javax.swing.JPanel {
  public SessionPanel(long sessionKey, com.intellij.ide.consent.ui.ClientChannel clientChannel) {
  }
}
