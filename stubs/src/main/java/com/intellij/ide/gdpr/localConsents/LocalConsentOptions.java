// Stand-in for the host IDE platform's local consent options (nothing here reads what is set).
package com.intellij.ide.gdpr.localConsents;

public class LocalConsentOptions {
  public static final LocalConsentOptions INSTANCE = new LocalConsentOptions();

  public void setTraceDataCollectionNonComPermission(boolean permission) {
  }
}
