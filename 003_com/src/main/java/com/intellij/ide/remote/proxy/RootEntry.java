package com.intellij.ide.remote.proxy;

public class RootEntry {
  public Object recreateId() { return null; }
}
