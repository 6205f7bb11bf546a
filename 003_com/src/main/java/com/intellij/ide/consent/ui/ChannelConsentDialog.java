package com.intellij.ide.consent.ui;

import com.intellij.openapi.ui.DialogWrapper;
import javax.swing.JComponent;

/** The consent dialog of a channel: the consent panel for the version, whose answers go to the listener. */
public class ChannelConsentDialog extends DialogWrapper {
  private final ClientChannel channel;
  private final ConsentListener listener;
  private final String versionName;

  public ChannelConsentDialog(ClientChannel channel, ConsentListener listener, long key, String versionName) {
    // DialogWrapper(true) lets this dialog act as a parent for dialogs opened from it.
    super(true);
    this.channel = channel;
    this.listener = listener;
    this.versionName = versionName;
    // init() calls createCenterPanel, which reads the fields, so it must run after they are
    // assigned.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    // The panel closes the dialog with OK_EXIT_CODE through this callback.
    return new ConsentPanel(channel, () -> close(OK_EXIT_CODE), listener, 0L, versionName);
  }
}
