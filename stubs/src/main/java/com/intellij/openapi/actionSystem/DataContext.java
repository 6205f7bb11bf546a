// Stand-in for the host IDE platform's data context: data by id.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
