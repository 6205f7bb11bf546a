package com.intellij.ide.remote;

public class Messages2 {
  public static void message(long key, String text) {
  }
}
