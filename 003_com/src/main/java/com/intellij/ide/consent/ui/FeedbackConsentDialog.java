package com.intellij.ide.consent.ui;

import com.intellij.ide.gdpr.Consent;
import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** Asks for the feedback consent of a version. */
public class FeedbackConsentDialog extends DialogWrapper {
  private final Consent consent;

  public FeedbackConsentDialog(String versionName, Consent consent, long key) {
    super(true);
    this.consent = consent;
    setTitle(versionName);
    // init() builds the center panel from consent, so consent and the title are set first.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    // Shows the consent's id as the dialog's whole content.
    return new JLabel(consent.id());
  }
}
