/*
 * Extends x.L; its constructor takes an xw and a source but keeps neither.
 */
package com.intellij.ide.x.Y;

public class YJ extends com.intellij.ide.x.L {
  public YJ(com.intellij.ide.x.Y.xw xw, com.intellij.ide.errorreport.U source) {
  }
}
