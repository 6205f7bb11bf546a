package com.intellij.ide.settings.panels;

public abstract class BasePanel<T extends com.intellij.ide.remote.proxy.BridgeEntry> extends com.intellij.ui.components.JBPanel<BasePanel<T>> {
  public BasePanel(long key, com.intellij.ide.remote.proxy.BridgeEntry model) {
  }
}
