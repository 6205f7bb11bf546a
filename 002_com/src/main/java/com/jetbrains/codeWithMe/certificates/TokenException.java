package com.jetbrains.codeWithMe.certificates;

/** A licence token or its certificate chain is refused. */
public class TokenException extends Exception {
  public TokenException(String message) {
    super(message);
  }

  /**
   * Keeps the cause, so the underlying security exception stays in the trace.
   */
  public TokenException(String message, Throwable cause) {
    super(message, cause);
  }
}
