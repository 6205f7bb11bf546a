package com.intellij.ide.errorreport;

import com.intellij.openapi.ui.DialogWrapper;

/** A dialog that asks to confirm an action. */
public abstract class ConfirmDialog extends DialogWrapper {
  protected ConfirmDialog() {
    super(true);
  }
}
