// Stand-in for the host IDE platform's tool windows of a project. The stand-in host has no screen and so no tool
// windows: it registers no manager.
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

public abstract class ToolWindowManager {
  public static ToolWindowManager getInstance(Project project) {
    return project.getService(ToolWindowManager.class);
  }

  public abstract String[] getToolWindowIds();

  public abstract ToolWindow getToolWindow(String id);
}
