package com.intellij.ide.settings.panels;

public class ShowDetailsListener implements javax.swing.event.HyperlinkListener {
  public ShowDetailsListener(com.intellij.ide.settings.panels.SharingOptionPanel sharingOptionPanel) {
  }
}
