package com.intellij.ide.consent.ui;

import com.intellij.ui.BrowserHyperlinkListener;
import javax.swing.JEditorPane;

/** A link in the consent message opens in the browser. */
public class HyperlinkHandler extends BrowserHyperlinkListener {
  public HyperlinkHandler(ConsentPanel panel, JEditorPane message) {
  }
}
