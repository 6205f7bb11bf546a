package com.intellij.ide.remote;

public class LifecycleHandler extends ComponentChannel<Object> {
  public LifecycleHandler(com.intellij.ide.remote.BuildInfoProvider client, long key) {
  }
}
