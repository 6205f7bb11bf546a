package com.intellij.ide.settings.panels;

public abstract class AbstractWizardStep<T> extends javax.swing.JPanel {
}
