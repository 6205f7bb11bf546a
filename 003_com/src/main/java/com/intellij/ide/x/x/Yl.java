/*
 * A JPanel whose constructor takes a three-part key and a Yr, and keeps none of them.
 */
package com.intellij.ide.x.x;

public class Yl extends javax.swing.JPanel {
  public Yl(int panelKeyHigh, int panelKeyMid, short panelKeyLow, com.intellij.ide.remote.proxy.Yr yr) {
  }
}
