package com.intellij.ide.remote;

public class ContextHandler extends ComponentChannel<Object> {
  public ContextHandler(com.intellij.ide.remote.BuildInfoProvider client, int value, com.intellij.ide.remote.ActionRegistry registry, int value2, short low) {
  }
}
