package com.intellij.ide.errorreport;

public interface ProxyDialogHandler {
  void showWithSplash(long key);
  void updateState(int keyHigh, int keyMiddle, short keyLow, boolean active);
  void setHintText(long key, String text);
  javax.swing.JButton getOkButton();
}
