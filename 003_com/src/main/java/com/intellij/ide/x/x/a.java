package com.intellij.ide.x.x;

/** The licence dialog's listener, made for its presenter. */
public class a implements YO {
  public a(long key, B presenter) {
  }
}
