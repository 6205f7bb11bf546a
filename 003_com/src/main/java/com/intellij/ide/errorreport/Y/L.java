package com.intellij.ide.errorreport.Y;

public abstract class L<T> extends com.intellij.ui.components.JBPanel<L<T>> {
  public L(long key, com.intellij.ide.remote.proxy.y bridgeOwner) {
  }
}
