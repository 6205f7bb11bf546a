package com.intellij.ide.errorreport.Y;

/**
 * A JPanel subclass with no members of its own; z casts reflective results to it.
 */
public class W extends javax.swing.JPanel {
}
