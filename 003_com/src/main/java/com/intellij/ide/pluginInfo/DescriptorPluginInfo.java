package com.intellij.ide.pluginInfo;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import java.util.Date;

/** A plugin's information read from its descriptor, as the descriptor has it now. */
public final class DescriptorPluginInfo implements PluginInfo {
  private final IdeaPluginDescriptor descriptor;

  /**
   * The descriptor is not null-checked. A null descriptor fails on the first getter call.
   */
  public DescriptorPluginInfo(IdeaPluginDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  /**
   * Every override here ignores its key arguments.
   */
  @Override
  public String getDisplayName(int methodId, int classId, short robustId) {
    return descriptor.getName();
  }

  @Override
  public PluginId getPluginId(int methodId, int classId, short robustId) {
    return descriptor.getPluginId();
  }

  @Override
  public String getCategory(long key) {
    return descriptor.getCategory();
  }

  @Override
  public Date getDate(long key) {
    return descriptor.getReleaseDate();
  }

  /** A descriptor has no priority: all rank alike. */
  @Override
  public int getPriority(int methodId, int classId, short robustId) {
    return 0;
  }

  @Override
  public boolean isEnabled(int methodId, int classId, short robustId) {
    return descriptor.isEnabled();
  }

  @Override
  public String getDescription(int methodId, int classId, short robustId) {
    return descriptor.getDescription();
  }

  @Override
  public boolean isBundled(long key) {
    return descriptor.isBundled();
  }
}
