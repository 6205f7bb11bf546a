// Stand-in for the host IDE platform's editor notification panel: only its kinds of status are used.
package com.intellij.ui;

public class EditorNotificationPanel {
  public enum Status { Info, Error }
}
