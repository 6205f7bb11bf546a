package com.intellij.ide.errorreport;

public class ProxySettingsPanel extends javax.swing.JPanel implements com.intellij.openapi.Disposable {
  public ProxySettingsPanel(com.intellij.ide.errorreport.ClientSession owner, int panelKeyHigh, int panelKeyMiddle, com.intellij.ide.errorreport.ProxyAuthDialog proxyAuthDialog, short panelKeyLow) {
  }

  @Override
  public void dispose() {
  }
}
