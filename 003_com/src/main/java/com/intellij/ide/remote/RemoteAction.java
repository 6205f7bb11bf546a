package com.intellij.ide.remote;

public class RemoteAction extends ComponentChannel<Object> {
  public RemoteAction(com.intellij.ide.remote.ActionRegistry registry, int value, com.intellij.ide.remote.BuildInfoProvider client, int value2, short low) {
  }
}
