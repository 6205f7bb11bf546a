package com.intellij.ide.errorreport;

import java.util.concurrent.atomic.AtomicBoolean;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The tips link: each click shows or hides the tips' details. */
public class TipsLinkListener implements HyperlinkListener {
  private final SubscriptionTipsPanel panel;
  private final AtomicBoolean expanded;
  private final JEditorPane details;

  public TipsLinkListener(SubscriptionTipsPanel panel, AtomicBoolean expanded, JEditorPane details) {
    this.panel = panel;
    this.expanded = expanded;
    this.details = details;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Only clicks toggle; hover ENTERED and EXITED events would otherwise flip the details on
    // mouse movement.
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;
    // The flag is shared with the panel, so each click reads the current state and stores its
    // opposite.
    boolean show = !expanded.get();
    expanded.set(show);
    details.setVisible(show);
    // Revalidating makes the panel lay out again, so showing or hiding the details resizes it.
    panel.revalidate();
  }
}
