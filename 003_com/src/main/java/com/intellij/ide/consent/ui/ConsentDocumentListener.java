package com.intellij.ide.consent.ui;

public class ConsentDocumentListener implements javax.swing.event.DocumentListener {
  public ConsentDocumentListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, com.intellij.ui.components.JBTextField feedbackForm) {
  }
}
