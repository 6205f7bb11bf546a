// Stand-in for the host IDE platform's data manager: a component's data context; the stand-in host's
// components provide no data.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.DataMap;
import java.awt.Component;
import java.util.Map;

public class DataManager {
  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public DataContext getDataContext(Component component) {
    return new DataMap(Map.of());
  }
}
