package com.intellij.ide.settings.panels;

public class ComponentRef extends com.intellij.ui.InlineBanner {
  public ComponentRef(com.intellij.ide.settings.panels.AbstractNotificationPanel<T> abstractNotificationPanel, String text, com.intellij.ui.EditorNotificationPanel.Status status) {
  }
}
