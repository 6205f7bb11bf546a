package com.intellij.ide.errorreport;

/**
 * A label whose constructor keeps none of its arguments. It starts like a JLabel made with no
 * arguments.
 */
public class Y9 extends javax.swing.JLabel {
  public Y9(int helpHigh, int helpMid, com.intellij.ide.remote.proxy.YT option, short helpLow) {
  }
}
