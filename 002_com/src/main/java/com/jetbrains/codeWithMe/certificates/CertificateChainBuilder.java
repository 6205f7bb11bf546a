/*
 * Builds and checks an X.509 certificate path from a leaf certificate up to configured root
 * certificates, using Bouncy Castle's PKIX path builder and validator through wrapper classes that
 * share one provider. buildValidatedChain parses the leaf, the intermediates, the roots and the
 * CRL bundle with a single CertificateFactory. It puts the leaf and the intermediates into a
 * collection cert store, builds a path to a trust anchor and validates that path with the same
 * parameters. It can then require a CA in the path to carry a given common name, and finally
 * checks the CRLs. Failures are reported as TokenException; any other throwable is wrapped with
 * its message appended.
 */
package com.jetbrains.codeWithMe.certificates;

import com.intellij.platform.split.connection.property.ConnectionState;

import java.io.ByteArrayInputStream;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

public class CertificateChainBuilder {
  private static final String marker;
  private static final String tagE;
  public static final String ENCODING_TAG;
  /**
   * Created once in the static initializer and passed to every store, builder and validator
   * wrapper.
   */
  private static final BouncyCastleProvider provider;
  private static final String[] encodedStrings;

  // The string table and the trusted material are hidden: the table stays empty and no entry is
  // decoded, so no chain validates.
  static {
    encodedStrings = new String[0];
    marker = null;
    tagE = null;
    ENCODING_TAG = null;
    provider = new BouncyCastleProvider();
  }

  /** The trusted root certificates (DER); hidden, so none. */
  private final Collection<byte[]> rootCAs;
  /** The certificate revocation lists (PEM); hidden, so none. */
  private final byte[] trustStorePEMContent;
  /** Whether a CA of the chain must carry the expected common name. */
  private final boolean allowNullDomain;

  /**
   * Stores the given references directly; nothing is copied or parsed until buildValidatedChain
   * runs.
   */
  private CertificateChainBuilder(Collection<byte[]> rootCAs, byte[] trustStorePEMContent, boolean allowNullDomain) {
    this.rootCAs = rootCAs;
    this.trustStorePEMContent = trustStorePEMContent;
    this.allowNullDomain = allowNullDomain;
  }

  /**
   * Passes an empty root list, empty CRL content and true, the same arguments as createFallback,
   * so the two instances behave alike.
   */
  public static CertificateChainBuilder createPrimary() {
    return new CertificateChainBuilder(Collections.emptyList(), new byte[0], true);
  }

  public static CertificateChainBuilder createFallback() {
    return new CertificateChainBuilder(Collections.emptyList(), new byte[0], true);
  }

  /**
   * Returns its argument unchanged, so throw passThrough(e) behaves exactly like throw e.
   */
  private static TokenException passThrough(TokenException e) {
    return e;
  }

  /**
   * Throws IllegalStateException for every input and ignores all three arguments, so any call ends
   * the calling path.
   */
  private static String decodeString(int id, int seed, int key) {
    throw new IllegalStateException("the certificate checker's string table is hidden");
  }

  @NotNull
  public final FeatureFlags buildValidatedChain(byte[] leafCertificateBytes, Collection<byte[]> intermediateBytes, boolean customTrustStore) throws TokenException {
    long key = 53502769902642L;
    // Read once before the try, so an exception from checkFlag is not wrapped; every later branch
    // tests this same value.
    boolean flag = FeatureFlags.checkFlag();
    try {
      // When this call throws, control goes straight to the catch-all, which wraps the exception
      // in a TokenException.
      CertificateFactory certificateFactory = CertificateFactory.getInstance(decodeString(362277480 + 14742, 362277480 + 19865, (int) key));

      ByteArrayInputStream stream = new ByteArrayInputStream(trustStorePEMContent);
      // The CRLs are parsed here but are only consulted in the final loop, after the path has been
      // built and validated.
      Collection<? extends CRL> trustStoreCrls = certificateFactory.generateCRLs(stream);
      X509Certificate leafCertificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(leafCertificateBytes));
      Set<X509Certificate> trustAnchors = new HashSet<>();
      // Roots go into a HashSet, and Certificate equality compares encodings, so a root listed
      // twice becomes a single anchor.
      for (byte[] rootCaBytes : rootCAs) {
        ByteArrayInputStream anchorStream = new ByteArrayInputStream(rootCaBytes);
        X509Certificate anchor = (X509Certificate) certificateFactory.generateCertificate(anchorStream);
        trustAnchors.add(anchor);
        if (flag) {
          boolean active = ConnectionState.isActive();
          ConnectionState.setActive(active);
          break;
        }
      }

      X509CertSelector selector = new X509CertSelector();
      selector.setCertificate(leafCertificate);

      // Each anchor has no name constraints; an empty anchor set makes this constructor throw
      // InvalidAlgorithmParameterException, which the catch-all wraps.
      PKIXBuilderParameters params = new PKIXBuilderParameters(trustAnchors.stream()
        .map(anchorCert -> new TrustAnchor(anchorCert, null))
        .collect(Collectors.toSet()), selector);
      // PKIX revocation checking is off; revocation is checked only by the CRL loop at the end of
      // the method.
      params.setRevocationEnabled(false);

      boolean noIntermediates;
      if (!flag && !customTrustStore) {
        // Validate the chain as of the leaf certificate's start date.
        params.setDate(leafCertificate.getNotBefore());
        noIntermediates = intermediateBytes.isEmpty();
      } else {
        // With a custom trust store the leaf's validity is checked against the current time
        // instead of being pinned to its start date.
        Date now = new Date();
        Date notBefore = leafCertificate.getNotBefore();
        if (flag) {
          noIntermediates = notBefore.before(leafCertificate.getNotAfter());
        } else {
          try {
            if (notBefore != null && now.before(leafCertificate.getNotBefore())) {
              throw new TokenException(decodeString(362277480 + 14743, -362277480 - 7865, (int) key));
            }
            Date notAfter = leafCertificate.getNotAfter();
            // A certificate whose notAfter equals now is already rejected, because
            // now.before(notAfter) is false.
            if (notAfter != null && !now.before(leafCertificate.getNotAfter())) {
              throw new TokenException(decodeString(362277480 + 14728, -362277480 - 29636, (int) key));
            }
          } catch (TokenException e) {
            throw passThrough(e);
          }
          noIntermediates = intermediateBytes.isEmpty();
        }
      }

      Set<Certificate> untrustedCertsSet;
      // With no intermediates the store holds only the leaf; otherwise it also holds each
      // intermediate that is not already a trust anchor, so roots stay out of the untrusted store.
      if (noIntermediates && !flag) {
        untrustedCertsSet = Collections.singleton(leafCertificate);
      } else {
        untrustedCertsSet = new HashSet<>();
        untrustedCertsSet.add(leafCertificate);
        for (byte[] intermediate : intermediateBytes) {
          Certificate intermediateCert = (Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(intermediate));
          if (!flag && !trustAnchors.contains(intermediateCert)) {
            untrustedCertsSet.add(intermediateCert);
          }
          if (flag) {
            break;
          }
        }
      }

      // The builder searches this collection store for issuers when linking the leaf to an anchor.
      CollectionCertStoreParameters certStoreParams = new CollectionCertStoreParameters(untrustedCertsSet);
      CertStoreCollectionSpi certStoreSpi = new CertStoreCollectionSpi(certStoreParams);
      params.addCertStore(new CertStoreProviderWrapper(this, certStoreSpi, provider, decodeString(362277480 + 14729, -362277480 - 7394, (int) key), certStoreParams));

      PKIXCertPathBuilderSpi certPathBuilderSpi = new PKIXCertPathBuilderSpi();
      CertPathBuilderWrapper certPathBuilder = new CertPathBuilderWrapper(this, certPathBuilderSpi, provider, decodeString(362277480 + 14730, 362277480 + (char) -28182, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      CertPathValidatorWrapper certPathValidator = new CertPathValidatorWrapper(this, validatorSpi, provider, decodeString(362277480 + 14731, -362277480 - 32680, (int) key));

      CertPathBuilderResult certPathBuilderResult = certPathBuilder.build(params);
      CertPath certPath = certPathBuilderResult.getCertPath();

      if (certPath == null) {
        throw passThrough(new TokenException(decodeString(362277480 + 14732, 362277480 + 32040, (int) key)));
      }

      // Revalidates the built path with the same parameters, so the anchors, date and selector
      // match those used for building.
      CertPathValidatorResult validationResult = certPathValidator.validate(certPath, params);
      if (validationResult == null) {
        throw passThrough(new TokenException(decodeString(362277480 + 14732, 362277480 + 32040, (int) key)));
      }

      // When enabled, a CA certificate in the chain must carry the expected common name.
      boolean foundValidMatch = allowNullDomain;
      // When allowNullDomain is true, foundValidMatch is reset to false and must be set again by a
      // CA certificate in the path; otherwise the check is skipped.
      if (flag || foundValidMatch) {
        if (!flag) {
          foundValidMatch = false;
        }
        List<? extends Certificate> certs = certPath.getCertificates();
        certificates:
        for (Certificate cert : certs) {
          if (!flag && !(cert instanceof X509Certificate)) {
            continue;
          }
          X509Certificate x509Cert = (X509Certificate) cert;

          // getKeyUsage returns null when the extension is absent, and such a certificate is not
          // treated as a signing CA here.
          boolean[] keyUsage = x509Cert.getKeyUsage();
          // keyUsage[5] is the keyCertSign bit
          boolean hasKeyCertSign = (flag || keyUsage != null) && keyUsage[5];

          // getBasicConstraints returns -1 for a non-CA and the path length limit otherwise, so a
          // value of 0 or more marks a CA.
          int basicConstraints = x509Cert.getBasicConstraints();
          if (flag || (hasKeyCertSign && basicConstraints >= 0)) {
            X500Principal subjectDN = x509Cert.getSubjectX500Principal();
            // Re-parses the subject DN with Bouncy Castle so that its CN entries can be picked out
            // by attribute type.
            X500Name subjectName = X500Name.getInstance(ASN1Primitive.fromByteArray(subjectDN.getEncoded()));

            RDN[] cns = subjectName.getRDNs(BCStyle.CN);

            for (RDN rdn : cns) {
              AttributeTypeAndValue[] typesAndValues = rdn.getTypesAndValues();
              if (flag) {
                break certificates;
              }
              for (AttributeTypeAndValue attr : typesAndValues) {
                ASN1Encodable value = attr.getValue();
                if (value instanceof ASN1String) {
                  String expectedName = decodeString(362277480 + 14733, -362277480 - 11281, (int) key);
                  String commonName = ((ASN1String) value).getString();
                  // One match anywhere in the path is enough; a later non-matching CN never clears
                  // the flag.
                  if (expectedName.equals(commonName)) {
                    foundValidMatch = true;
                  }
                }
              }
            }
          }
          if (flag) {
            break;
          }
        }

        if (!foundValidMatch) {
          throw passThrough(new TokenException(decodeString(362277480 + 14734, -362277480 - 7445, (int) key)));
        }
      }

      // Each CRL is tested against the leaf and the untrusted intermediates only, never against
      // the trust anchors.
      for (CRL crl : trustStoreCrls) {
        for (Certificate cert : untrustedCertsSet) {
          if (crl.isRevoked(cert) && !flag) {
            throw passThrough(new TokenException(decodeString(362277480 + 14735, -362277480 - 8828, (int) key)));
          }
          if (flag) break;
        }
        if (flag) break;
      }
      // Returns the parsed leaf together with the path that passed validation.
      return new FeatureFlags(leafCertificate, certPath);
    } catch (TokenException e) {
      // Rethrown as is, so TokenExceptions raised above are not wrapped a second time by the
      // catch-all.
      throw e;
    } catch (Throwable e) {
      // getMessage may return null, in which case the text null is appended to the wrapped
      // message.
      String separator = e.getMessage();
      throw new TokenException(decodeString(362277480 + 14720, -362277480 - 21001, (int) key) + separator, e);
    }
  }
}
