package com.intellij.ide.errorreport;

/** The modes of the remote proxy views; their names are in the callers' hidden strings. */
public enum I {
  /**
   * No constants are declared, so values() is empty.
   */
  ;
}
