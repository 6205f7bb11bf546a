package com.jetbrains.codeWithMe.certificates;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/** A certificate store over the given implementation (the JDK's constructor is protected). */
final class CertStoreProviderWrapper extends CertStore {
  CertStoreProviderWrapper(CertificateChainBuilder owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    // Calls go to spi. getType and getCertStoreParameters report the given type and params.
    super(spi, provider, type, params);
  }
}
