/*
 * Tip operations: an asynchronous load that finishes with no value, marking a tip as seen, and
 * queries on whether tips are enabled.
 */
package com.intellij.ide.remote.proxy;

public interface LeafEntry {
  java.util.concurrent.CompletionStage<Void> loadTips();
  void setTipSeen(String tipId, long sessionId_, boolean addCheck);
  boolean isTipEnabled(String id, int n, int a, short i);
  boolean hasSubscriptionTips(long sessionId_);
}
