package com.intellij.ide.remote;

public interface PluginCategory {
  boolean hasState(int methodId, int classId, short robustId);
  boolean invokeAndClear(int methodId, int classId, short robustId);
  /**
   * StateException is unchecked, so this throws clause only documents it and callers need not
   * catch it.
   */
  void setState(com.intellij.account.state.State state, long key) throws com.intellij.ide.remote.StateException;
  com.intellij.account.state.State getState(int methodId, int classId, short robustId);
  com.intellij.ide.remote.BuildInfo getExtendedState(long key);
}
