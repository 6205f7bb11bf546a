package com.intellij.ide.remote;

import com.intellij.ide.IdeBundle;

/** The remote code's messages, from the IDE's bundle. */
public class Messages2 {
  /**
   * key is ignored. messageKey is looked up with no format parameters.
   */
  public static String message(long key, String messageKey) {
    return IdeBundle.message(messageKey);
  }
}
