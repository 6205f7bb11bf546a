package com.intellij.ide.consent.ui;

public class ConsentSpacer extends com.intellij.ui.components.JBBox {
  public ConsentSpacer(int value) {
  }
}
