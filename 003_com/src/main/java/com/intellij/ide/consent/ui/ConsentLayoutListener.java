package com.intellij.ide.consent.ui;

public class ConsentLayoutListener {
  public ConsentLayoutListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, java.awt.CardLayout layout, javax.swing.JPanel cardPanel) {
  }
}
