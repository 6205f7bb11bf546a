package com.intellij.ide.consent.ui;

public class FutureCallback {
  public FutureCallback(java.util.concurrent.CompletableFuture future, long callbackKey) {
  }
}
