package com.intellij.ide.remote.proxy;

/** A banner's content: its text, its actions and whether it can be closed. */
public class ActionGroupItem {
  private final String text;
  private final boolean closeable;
  private final ActionItem[] actions;

  /**
   * The array is kept as passed and getActions() returns it itself, so later changes by the caller
   * show through.
   */
  public ActionGroupItem(String text, boolean closeable, ActionItem[] actions) {
    this.text = text;
    this.closeable = closeable;
    this.actions = actions;
  }

  public String getText() {
    return text;
  }

  public ActionItem[] getActions() {
    return actions;
  }

  public boolean getCloseable() {
    return closeable;
  }
}
