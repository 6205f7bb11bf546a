package com.intellij.ide.remote.proxy;

public class ActionGroupItem {
  public String getText() { return null; }
  public Object getActions() { return null; }
  public boolean getCloseable() { return false; }
  public ActionGroupItem(String text, boolean flag, Object value) {
  }
}
