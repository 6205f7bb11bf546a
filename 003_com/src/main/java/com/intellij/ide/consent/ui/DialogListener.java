package com.intellij.ide.consent.ui;

public class DialogListener extends java.awt.event.WindowAdapter {
  public DialogListener(com.intellij.openapi.ui.DialogWrapper dialog) {
  }
}
