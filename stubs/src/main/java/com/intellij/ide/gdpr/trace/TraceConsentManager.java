// Stand-in for the host IDE platform's trace-data consent manager: the stand-in host collects no trace
// data, so there is no consent to collect.
package com.intellij.ide.gdpr.trace;

public class TraceConsentManager {
  private static final TraceConsentManager instance = new TraceConsentManager();

  public static TraceConsentManager getInstance() {
    return instance;
  }

  public boolean canCollectTraceConsent() {
    return false;
  }
}
