package com.intellij.ide.remote;

public class ConsentRecord {
  public ConsentRecord(long recordKey, com.intellij.ide.remote.ClientInfo info, com.intellij.ide.remote.ComponentChannel channel, boolean flag, boolean granted) {
  }
}
