package com.intellij.ide.settings.panels;

import com.intellij.ui.BrowserHyperlinkListener;

/** A link in the sharing options' text: its details open in the browser. */
public class ShowDetailsListener extends BrowserHyperlinkListener {
  public ShowDetailsListener(SharingOptionPanel panel) {
  }
}
