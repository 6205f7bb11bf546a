package com.intellij.ide.remote;

public class FieldReader {
  public FieldReader(int readerHigh, int readerMid, String fieldName, short readerLow, com.intellij.ide.remote.ValueSink sink) {
  }
}
