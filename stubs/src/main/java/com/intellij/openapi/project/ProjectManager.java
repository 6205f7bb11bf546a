// Stand-in for the host IDE platform's project manager: the projects open in the UI (the stand-in host
// opens none in a UI).
package com.intellij.openapi.project;

public class ProjectManager {
  private static final ProjectManager instance = new ProjectManager();

  public static ProjectManager getInstance() {
    return instance;
  }

  public Project[] getOpenProjects() {
    return new Project[0];
  }
}
