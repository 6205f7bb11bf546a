package com.intellij.ide.consent.ui;

public class ConsentButtonListener {
  public ConsentButtonListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, javax.swing.JEditorPane messageText, com.intellij.ui.components.JBTextField feedbackForm, javax.swing.JButton sendButton) {
  }
}
