// Stand-in for the host IDE platform's account-service information: the account data and licence
// records it hands around and the listener of sign-in changes (no account service runs here).
package com.intellij.ui;

import com.intellij.util.messages.Topic;
import java.time.Instant;
import java.util.List;

public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {}

  enum LicenseKind { TRIAL, FREE, STANDARD }

  enum LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  enum LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  enum LoginMode { AUTO, MANUAL }

  record JbaLicense(String productName, String publicKey, LicenseKind kind, LicenseeType licenseeType,
                    LicensePack pack, String productCode, Instant expiresOn) {}

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {}
  }

  record JbaOAuthProvider(String id, String name, String url, String iconUrl) {}

  record JbaServiceConfiguration(String clientId, String baseUrl, String clientSecret,
                                 List<JbaOAuthProvider> oauthProviders) {}

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>(AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
