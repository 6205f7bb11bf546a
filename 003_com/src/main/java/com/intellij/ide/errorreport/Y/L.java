package com.intellij.ide.errorreport.Y;

public abstract class L<T> extends com.intellij.ui.components.JBPanel<L<T>> {
  public L(long key, com.intellij.ide.remote.proxy.y bridgeOwner) {
  }
  /**
   * Package-private and abstract, so every subclass in this package must build the panel.
   */
  abstract javax.swing.JPanel Y_7(int user, int client, short onetimeuserid);

  public L(com.intellij.ide.remote.proxy.H model, long key, Object value) {
  }
}
