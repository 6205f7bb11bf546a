package com.intellij.ide.errorreport.Y;

/**
 * A JPanel subclass that adds no fields, constructors or methods of its own.
 */
public class Q extends javax.swing.JPanel {
}
