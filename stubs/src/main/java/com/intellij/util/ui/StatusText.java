// Stand-in for the host IDE platform's status text of an empty component.
package com.intellij.util.ui;

public class StatusText {
  private String text;

  public StatusText setText(String text) {
    this.text = text;
    return this;
  }

  public String getText() {
    return text;
  }
}
