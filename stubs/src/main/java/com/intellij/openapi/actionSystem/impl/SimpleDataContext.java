// Stand-in for the host IDE platform's data context of known values.
package com.intellij.openapi.actionSystem.impl;

import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataMap;
import com.intellij.openapi.project.Project;
import java.util.Map;

public class SimpleDataContext {
  public static DataContext getProjectContext(Project project) {
    return new DataMap(Map.of(CommonDataKeys.PROJECT, project));
  }
}
