package com.intellij.ide.pluginInfo;

import com.intellij.openapi.extensions.PluginId;
import com.intellij.util.Producer;
import java.util.Date;

/** A plugin's information given value by value; batchUpdateMode is kept as given. */
public record DefaultPluginInfo(String displayName, PluginId pluginId, String category, Date date, int priority,
                                boolean enabled, Producer<Boolean> batchUpdateMode) implements PluginInfo {
  /**
   * Every accessor ignores its key arguments and returns the component as given, null included.
   */
  @Override
  public String getDisplayName(int methodId, int classId, short robustId) {
    return displayName;
  }

  @Override
  public PluginId getPluginId(int methodId, int classId, short robustId) {
    return pluginId;
  }

  @Override
  public String getCategory(long key) {
    return category;
  }

  /**
   * The stored Date itself is returned, so a caller that changes it changes this record's date
   * too.
   */
  @Override
  public Date getDate(long key) {
    return date;
  }

  @Override
  public int getPriority(int methodId, int classId, short robustId) {
    return priority;
  }

  @Override
  public boolean isEnabled(int methodId, int classId, short robustId) {
    return enabled;
  }
}
