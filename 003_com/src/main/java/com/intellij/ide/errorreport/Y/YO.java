package com.intellij.ide.errorreport.Y;

public class YO {
  /**
   * The constructor ignores both arguments and keeps no state from them.
   */
  public YO(long builderKey, com.intellij.ide.errorreport.YO yO) {
  }
}
