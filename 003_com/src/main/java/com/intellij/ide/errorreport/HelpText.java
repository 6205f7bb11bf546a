package com.intellij.ide.errorreport;

public class HelpText extends javax.swing.JLabel {
  public HelpText(int helpHigh, int helpMiddle, com.intellij.ide.remote.proxy.model.ModelValue value, short helpLow) {
  }
  public HelpText(int helpKeyHigh, int helpKeyMid, com.intellij.ide.remote.proxy.ConsentOption option, short helpKeyLow) {
  }
}
