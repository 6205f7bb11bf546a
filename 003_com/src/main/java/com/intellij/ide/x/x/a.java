package com.intellij.ide.x.x;

/** The licence dialog's listener: hands the dialog's events to its presenter. */
public class a implements YO {
  private final B presenter;

  public a(long key, B presenter) {
    this.presenter = presenter;
  }
}
