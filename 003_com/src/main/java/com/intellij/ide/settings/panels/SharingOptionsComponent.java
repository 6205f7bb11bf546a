/*
 * A JComponent subclass that adds no fields or methods of its own.
 */
package com.intellij.ide.settings.panels;

public class SharingOptionsComponent extends javax.swing.JComponent {
}
