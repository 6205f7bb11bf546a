package com.intellij.ide.consent.ui;

public class ConsentRevokeListener {
  public ConsentRevokeListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel, com.intellij.ui.components.ActionLink footNote) {
  }
}
