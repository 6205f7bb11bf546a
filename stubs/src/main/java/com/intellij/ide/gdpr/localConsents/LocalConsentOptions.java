// Stand-in for the host IDE platform's local consent options.
package com.intellij.ide.gdpr.localConsents;

public class LocalConsentOptions {
  public static final LocalConsentOptions INSTANCE = new LocalConsentOptions();

  private volatile boolean traceDataCollectionNonComPermission;

  public void setTraceDataCollectionNonComPermission(boolean permission) {
    traceDataCollectionNonComPermission = permission;
  }
}
