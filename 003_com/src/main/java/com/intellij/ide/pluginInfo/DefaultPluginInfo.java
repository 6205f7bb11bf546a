package com.intellij.ide.pluginInfo;

public class DefaultPluginInfo {
  public DefaultPluginInfo(String displayName, com.intellij.openapi.extensions.PluginId pluginId, String category, java.util.Date date, int priority, boolean enabled, com.intellij.util.Producer<Boolean> batchUpdateMode) {
  }
}
