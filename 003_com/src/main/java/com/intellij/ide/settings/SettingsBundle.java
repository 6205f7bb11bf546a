package com.intellij.ide.settings;

import com.intellij.ide.IdeBundle;

/** The settings panels' messages, from the IDE's bundle. */
public class SettingsBundle {
  /**
   * The text depends on messageKey alone. No parameters are passed, so placeholders in the message
   * are not filled in.
   */
  public static String message(long key, String messageKey) {
    return IdeBundle.message(messageKey);
  }
}
