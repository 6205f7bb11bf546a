/*
 * Checked exception that pairs a message with a CertificateChainValidator reference and records no
 * stack trace.
 */
package com.jetbrains.certchain;

class QuietException extends Exception {
  final CertificateChainValidator validator;

  QuietException (final CertificateChainValidator validator, final String message) {
    super(message);
    this.validator = validator;
  }

  // Skips capturing the stack trace.
  @Override
  public synchronized Throwable fillInStackTrace() {
    // Returning this without calling super leaves the trace empty.
    return this;
  }
}
