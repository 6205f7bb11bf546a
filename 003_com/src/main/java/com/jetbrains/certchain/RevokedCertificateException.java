/*
 * An unchecked exception holding only its text; it keeps no reference to the validator it is
 * given.
 */
package com.jetbrains.certchain;

public class RevokedCertificateException extends RuntimeException {
  public RevokedCertificateException(com.jetbrains.certchain.CertificateChainValidator certificateChainValidator, String text) {
    super(text);
  }
}
