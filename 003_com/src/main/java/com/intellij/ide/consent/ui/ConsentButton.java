package com.intellij.ide.consent.ui;

public class ConsentButton extends javax.swing.JButton {
  public ConsentButton(com.intellij.ide.consent.ui.ConsentPanel consentPanel) {
  }
}
