package com.intellij.ide.remote.proxy;

public class ActionItem {
  public Object getText() { return null; }
  public void getAction() {
  }
  public ActionItem(String text, Object value) {
  }
}
