/*
 * A JPanel subclass that adds no members, so it behaves as a plain JPanel.
 */
package com.intellij.ide.settings.panels;

public class CardPanel extends javax.swing.JPanel {
}
