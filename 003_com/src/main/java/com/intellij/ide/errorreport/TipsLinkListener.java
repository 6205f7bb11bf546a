package com.intellij.ide.errorreport;

public class TipsLinkListener implements javax.swing.event.HyperlinkListener {
  public TipsLinkListener(com.intellij.ide.errorreport.SubscriptionTipsPanel subscriptionTipsPanel, java.util.concurrent.atomic.AtomicBoolean isExpanded, javax.swing.JEditorPane detailsLabel_0) {
  }
}
