package com.intellij.ide.pluginInfo;

public class DescriptorPluginInfo {
  public DescriptorPluginInfo(com.intellij.ide.plugins.IdeaPluginDescriptor descriptor) {
  }
}
