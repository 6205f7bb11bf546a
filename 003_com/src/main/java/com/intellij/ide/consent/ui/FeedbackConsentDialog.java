package com.intellij.ide.consent.ui;

public class FeedbackConsentDialog extends com.intellij.openapi.ui.DialogWrapper {
  public FeedbackConsentDialog(String versionName, com.intellij.ide.gdpr.Consent consent, long key) {
  }
}
