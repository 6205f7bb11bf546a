package com.intellij.ide.settings.panels;

import com.intellij.ide.license.dialog.StepKey;
import javax.swing.JPanel;

/** A step of the licence dialog, under its key, over its model. */
public abstract class AbstractWizardStep<T> extends JPanel {
  /**
   * The constructor stores none of its arguments.
   */
  protected AbstractWizardStep(StepKey stepKey, T model, long key) {
  }

  /** Applies what the step shows. */
  abstract void apply(long handle);
}
