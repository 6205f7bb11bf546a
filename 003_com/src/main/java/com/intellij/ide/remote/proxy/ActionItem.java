package com.intellij.ide.remote.proxy;

import com.intellij.ide.errorreport.ClientVisitor;

/** An action offered on a banner: its text and what it does for the visitor of the model. */
public class ActionItem {
  public interface Action {
    void perform(ClientVisitor visitor);
  }

  private final String text;
  private final Action action;

  /**
   * Both values are stored as given. A null action is not rejected.
   */
  public ActionItem(String text, Action action) {
    this.text = text;
    this.action = action;
  }

  public String getText() {
    return text;
  }

  public Action getAction() {
    return action;
  }
}
