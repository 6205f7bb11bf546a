package com.intellij.ide.remote;

public class RemoteItemCache extends ComponentChannel<Object> {
  public RemoteItemCache(com.intellij.ide.remote.BuildInfoProvider client, com.intellij.ide.remote.ActionRegistry registry, long key) {
  }
}
