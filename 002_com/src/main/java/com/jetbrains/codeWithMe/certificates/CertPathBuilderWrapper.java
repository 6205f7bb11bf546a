package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/** A certificate path builder over the given implementation (the JDK's constructor is protected). */
final class CertPathBuilderWrapper extends CertPathBuilder {
  CertPathBuilderWrapper(CertificateChainBuilder owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    // Calls go to spi. getProvider and getAlgorithm report the given provider and algorithm.
    super(spi, provider, algorithm);
  }
}
