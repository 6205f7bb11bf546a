/*
 * Describes a plugin through accessors that each take either one long key or a method id, class id
 * and robust id triple. Default methods give the optional traits fixed answers. Two static
 * factories build implementations: one from explicit values and one from an IdeaPluginDescriptor.
 */
package com.intellij.ide.pluginInfo;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.Producer;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PluginInfo {
  @NlsSafe String getDisplayName(int methodId, int classId, short robustId);

  /**
   * The ID of the plugin
   */
  @NotNull PluginId getPluginId(int methodId, int classId, short robustId);

  String getCategory(long key);

  @Nullable Date getDate(long key);

  int getPriority(int methodId, int classId, short robustId);

  /**
   * The plugin state: whether it's enabled or not
   */
  boolean isEnabled(int methodId, int classId, short robustId);

  /**
   * Implementations that do not override this return null, so callers must handle a plugin without
   * a description.
   */
  default @Nullable String getDescription(int methodId, int classId, short robustId)  { return null; }

  /**
   * Unless overridden, every plugin counts as visible and, in the two defaults below, as neither
   * experimental nor bundled.
   */
  default boolean isVisible(long key) { return true; }

  default boolean isExperimental(long key) { return false; }

  default boolean isBundled(long key) { return false; }

  /**
   * All arguments, including the batch update producer, are passed straight to DefaultPluginInfo;
   * the producer is not evaluated here.
   */
  static PluginInfo create(String displayName,
                           PluginId pluginId,
                           String category,
                           Date date,
                           int priority,
                           boolean enabled,
                           Producer<Boolean> batchUpdateMode) {
    return new DefaultPluginInfo(displayName, pluginId, category, date, priority, enabled, batchUpdateMode);
  }

  static PluginInfo createFromDescriptor(IdeaPluginDescriptor descriptor) {
    return new DescriptorPluginInfo(descriptor);
  }
}
