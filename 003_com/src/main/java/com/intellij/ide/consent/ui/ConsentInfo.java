package com.intellij.ide.consent.ui;

public class ConsentInfo extends javax.swing.JPanel {
  public ConsentInfo(long infoKey, com.intellij.ide.gdpr.Consent consent) {
  }
}
