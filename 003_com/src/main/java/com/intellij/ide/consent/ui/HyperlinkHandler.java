package com.intellij.ide.consent.ui;

public class HyperlinkHandler implements javax.swing.event.HyperlinkListener {
  public HyperlinkHandler(com.intellij.ide.consent.ui.ConsentPanel consentPanel, javax.swing.JEditorPane messageText) {
  }
}
