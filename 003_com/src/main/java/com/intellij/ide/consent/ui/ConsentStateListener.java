package com.intellij.ide.consent.ui;

public class ConsentStateListener {
  public ConsentStateListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel) {
  }
}
