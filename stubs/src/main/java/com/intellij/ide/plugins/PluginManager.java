// Stand-in for the host IDE platform's plugin manager: the registry's plugins.
package com.intellij.ide.plugins;

public class PluginManager {
  public static IdeaPluginDescriptor[] getPlugins() {
    return PluginManagerCore.getPlugins();
  }
}
