package com.jetbrains.thinclient.connection.security

import java.security.MessageDigest
import java.security.cert.Certificate

/** A certificate's fingerprint: the digest, named by its object identifier, of the encoded certificate, in hex. */
object CertificateFingerprint {
  /**
   * Each byte gives two lowercase hex digits, so -1 gives ff and SHA-256 gives 64 characters.
   */
  fun of(certificate: Certificate, oid: String): String =
    MessageDigest.getInstance(oid).digest(certificate.encoded).joinToString("") { "%02x".format(it) }
}
