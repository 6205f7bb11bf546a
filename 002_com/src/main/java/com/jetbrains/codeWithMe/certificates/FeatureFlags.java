package com.jetbrains.codeWithMe.certificates;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/** A validated certificate chain: its leaf certificate and the path to a trusted root. */
public final class FeatureFlags {
  private final X509Certificate certificate;
  private final CertPath certPath;

  /**
   * Stores both references as given, with no null check and no copy.
   */
  public FeatureFlags(X509Certificate certificate, CertPath certPath) {
    this.certificate = certificate;
    this.certPath = certPath;
  }

  public X509Certificate getCertificate() {
    return certificate;
  }

  public CertPath getCertPath() {
    return certPath;
  }

  /** An obfuscator guard holder: false, the value under which every check of the chain runs. */
  public static boolean checkFlag() {
    // Returns a constant, so a branch on it always takes the false path.
    return false;
  }
}
