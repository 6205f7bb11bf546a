package com.intellij.ide.consent.ui;

import com.intellij.ui.components.JBTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Repaints the feedback field as its text changes (its empty text shows only while it is empty). */
public class ConsentDocumentListener implements DocumentListener {
  private final JBTextField field;

  public ConsentDocumentListener(ConsentPanel panel, JBTextField field) {
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    field.repaint();
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    field.repaint();
  }

  /**
   * Attribute changes are repainted too, so all three document events keep the field's look
   * current.
   */
  @Override
  public void changedUpdate(DocumentEvent e) {
    field.repaint();
  }
}
