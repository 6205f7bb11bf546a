package com.intellij.ide.consent.ui;

public class ConsentKeyListener extends java.awt.event.KeyAdapter {
  public ConsentKeyListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, com.intellij.ui.components.JBTextField feedbackForm) {
  }
}
