package com.intellij.ide.remote;

public class CompositeSinkVisitor {
  public CompositeSinkVisitor(com.intellij.ide.remote.ValueSink[] sinks, long visitorKey, com.intellij.ide.remote.ValueSink sink) {
  }
}
