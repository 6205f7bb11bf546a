/*
 * A banner built from an owner panel, a text and a status; it passes the text and status to
 * InlineBanner but does not keep the owner.
 */
package com.intellij.ide.settings.panels;

import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;

/** A panel's status banner. */
public class ComponentRef extends InlineBanner {
  public ComponentRef(AbstractNotificationPanel<?> owner, String text, EditorNotificationPanel.Status status) {
    super(text, status);
  }
}
