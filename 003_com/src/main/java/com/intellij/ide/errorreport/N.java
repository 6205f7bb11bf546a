package com.intellij.ide.errorreport;

import com.intellij.openapi.application.Application;

public interface N {
  void Y(Application application);

  /**
   * Does nothing by default, so an implementation only has to supply the Application overload.
   */
  default void Y(int keyHigh, int keyMid, short keyLow) {
  }
}
