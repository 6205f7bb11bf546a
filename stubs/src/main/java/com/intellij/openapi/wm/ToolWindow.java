// Stand-in for the host IDE platform's tool window: its id, and its content once the window has made it.
package com.intellij.openapi.wm;

import com.intellij.ui.content.ContentManager;

public interface ToolWindow {
  String getId();

  ContentManager getContentManagerIfCreated();
}
