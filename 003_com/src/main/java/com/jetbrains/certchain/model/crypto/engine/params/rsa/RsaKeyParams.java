/*
 * Its constructor takes a flag, two BigIntegers and a key, and keeps none of them.
 */
package com.jetbrains.certchain.model.crypto.engine.params.rsa;

public class RsaKeyParams {
  public RsaKeyParams(boolean flag, java.math.BigInteger bigInteger, java.math.BigInteger bigInteger2, long key) {
  }
}
