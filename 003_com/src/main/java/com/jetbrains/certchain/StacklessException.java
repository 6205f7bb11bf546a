/*
 * Checked exception holding a message and a CertificateChainValidator, built without capturing a
 * stack trace.
 */
package com.jetbrains.certchain;

class StacklessException extends Exception {

  /**
   * Stored as passed, so null is accepted; the constructor does no check.
   */
  final CertificateChainValidator validator;

  StacklessException (final CertificateChainValidator validator, final String message) {
    super(message);
    this.validator = validator;
  }

  // Skips capturing the stack trace.
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
