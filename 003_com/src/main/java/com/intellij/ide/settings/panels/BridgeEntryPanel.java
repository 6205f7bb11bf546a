package com.intellij.ide.settings.panels;

/** Flow guards: null while the code does its work. */
public class BridgeEntryPanel extends javax.swing.JPanel {
  /**
   * Nothing in this class assigns the field, so stateFlags() returns null.
   */
  private static int[] guard;

  public static int[] stateFlags() {
    return guard;
  }
}
