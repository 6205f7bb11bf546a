package com.intellij.ide.consent.ui;

public class ConsentFieldListener {
  public ConsentFieldListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, com.intellij.ui.components.JBTextField feedbackForm) {
  }
}
