/*
 * An unchecked exception carrying only its text; the validator argument is not stored anywhere.
 */
package com.jetbrains.certchain;

public class ChainValidationException extends RuntimeException {
  public ChainValidationException(com.jetbrains.certchain.CertificateChainValidator certificateChainValidator, String text) {
    super(text);
  }
}
