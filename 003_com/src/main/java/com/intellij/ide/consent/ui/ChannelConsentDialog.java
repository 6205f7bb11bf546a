package com.intellij.ide.consent.ui;

public class ChannelConsentDialog extends com.intellij.openapi.ui.DialogWrapper {
  public ChannelConsentDialog(com.intellij.ide.consent.ui.ClientChannel channel, com.intellij.ide.consent.ui.ConsentListener listener, long key, String versionName) {
  }
}
