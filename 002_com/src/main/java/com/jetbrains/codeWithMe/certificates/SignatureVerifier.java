/*
 * Verifies a SHA-256 signature with a public key: initVerify picks ECDSA for an EC key and RSA for
 * any other, update feeds the signed bytes in pieces, and verify checks the signature bytes
 * against them. initVerify must come first, because it creates the Signature that the other two
 * calls use.
 */
package com.jetbrains.codeWithMe.certificates;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/** Verifies a token's SHA-256 signature with the public key of its certificate. */
public final class SignatureVerifier {
  private Signature signature;

  public void initVerify(PublicKey key) throws GeneralSecurityException {
    signature = Signature.getInstance("EC".equals(key.getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA");
    signature.initVerify(key);
  }

  public void update(byte[] data, int offset, int length) throws GeneralSecurityException {
    signature.update(data, offset, length);
  }

  public boolean verify(byte[] signatureBytes) throws GeneralSecurityException {
    return signature.verify(signatureBytes);
  }
}
