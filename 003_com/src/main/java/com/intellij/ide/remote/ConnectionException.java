package com.intellij.ide.remote;

public class ConnectionException extends RuntimeException {
  /**
   * errorKey is dropped. Only text becomes the message.
   */
  public ConnectionException(long errorKey, String text) {
    super(text);
  }
}
