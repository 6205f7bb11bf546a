package com.intellij.ide.errorreport;

public class ActionButton extends javax.swing.JButton {
}
