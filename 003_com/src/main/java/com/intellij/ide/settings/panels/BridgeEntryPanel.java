package com.intellij.ide.settings.panels;

public class BridgeEntryPanel extends javax.swing.JPanel {
  public static int[] stateFlags() { return null; }
}
