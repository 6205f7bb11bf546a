// Stand-in for the host IDE platform's data manager: a component's data context; the stand-in host's
// components provide no data.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import java.awt.Component;

public class DataManager {
  private static final DataManager instance = new DataManager();

  public static DataManager getInstance() {
    return instance;
  }

  public DataContext getDataContext(Component component) {
    return dataId -> null;
  }
}
