package com.intellij.ide.consent.ui;

public class ConsentActionListener {
  public ConsentActionListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel) {
  }
}
