package com.intellij.ide.remote;

public class DateLookup {
  public DateLookup(long lookupKey, String name) {
  }
}
