package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/** A certificate path validator over the given implementation (the JDK's constructor is protected). */
final class CertPathValidatorWrapper extends CertPathValidator {
  CertPathValidatorWrapper(CertificateChainBuilder owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    // Calls go to spi. getProvider and getAlgorithm report the given provider and algorithm. owner
    // is not passed on.
    super(spi, provider, algorithm);
  }
}
