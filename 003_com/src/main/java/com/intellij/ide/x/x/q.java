/*
 * A JPanel whose constructor takes a YG and a BorderLayout and stores neither of them.
 */
package com.intellij.ide.x.x;

public class q extends javax.swing.JPanel {
  public q(com.intellij.ide.x.x.YG yG, java.awt.BorderLayout borderLayout) {
  }
}
