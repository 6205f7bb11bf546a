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

  private Project defaultProject;

  /** The template project that new projects' settings come from: the stand-in host's is its configuration folder. */
  public synchronized Project getDefaultProject() {
    if (defaultProject == null) {
      defaultProject = new host.ProjectImpl(com.intellij.openapi.application.PathManager.getConfigDir().toFile());
    }
    return defaultProject;
  }
}
