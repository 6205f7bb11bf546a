package com.intellij.ide.remote;

public abstract class AbstractSessionProxy {
  public AbstractSessionProxy(com.intellij.ide.remote.ActionRegistry registry, String name) {
  }
}
