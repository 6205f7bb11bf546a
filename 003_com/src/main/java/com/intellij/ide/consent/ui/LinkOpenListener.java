package com.intellij.ide.consent.ui;

public class LinkOpenListener {
  public LinkOpenListener(com.intellij.ide.consent.ui.ConsentPanel consentPanel) {
  }
}
