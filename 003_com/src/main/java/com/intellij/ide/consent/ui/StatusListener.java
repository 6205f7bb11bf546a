package com.intellij.ide.consent.ui;

public interface StatusListener {
  /**
   * Called with the new status each time it changes.
   */
  void statusChanged(ConnectionStatus status);
}
