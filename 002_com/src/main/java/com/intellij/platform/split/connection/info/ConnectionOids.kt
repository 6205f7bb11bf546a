package com.intellij.platform.split.connection.info

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers

/** The object identifiers a connection names its algorithms by; the default one is the certificate fingerprint's digest. */
enum class ConnectionOids(private val oid: ASN1ObjectIdentifier) {
  /**
   * The only constant, SHA-256.
   */
  Default(NISTObjectIdentifiers.id_sha256);

  fun identifier(): ASN1ObjectIdentifier = oid
}
