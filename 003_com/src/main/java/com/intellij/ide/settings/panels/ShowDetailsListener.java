package com.intellij.ide.settings.panels;

import com.intellij.ide.BrowserUtil;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** A link in the sharing options' text: its details open in the browser. */
public class ShowDetailsListener implements HyperlinkListener {
  private final SharingOptionPanel panel;

  public ShowDetailsListener(SharingOptionPanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      BrowserUtil.browse(e.getURL() != null ? e.getURL().toExternalForm() : e.getDescription());
    }
  }
}
