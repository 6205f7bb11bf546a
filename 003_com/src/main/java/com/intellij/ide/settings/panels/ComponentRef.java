package com.intellij.ide.settings.panels;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** A panel's status banner. */
public class ComponentRef extends InlineBanner {
  private final AbstractNotificationPanel<?> owner;

  public ComponentRef(AbstractNotificationPanel<?> owner, String text, EditorNotificationPanel.Status status) {
    super(text, status);
    this.owner = owner;
  }
}
