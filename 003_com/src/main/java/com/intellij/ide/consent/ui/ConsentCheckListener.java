package com.intellij.ide.consent.ui;

public class ConsentCheckListener {
  public ConsentCheckListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, com.intellij.ui.components.JBBox box) {
  }
}
