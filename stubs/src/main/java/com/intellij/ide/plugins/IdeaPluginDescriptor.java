// Stand-in for the host IDE platform's plugin descriptor.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.util.Date;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getName();

  String getCategory();

  String getDescription();

  Date getReleaseDate();

  String getProductCode();

  boolean isBundled();

  boolean isEnabled();
}
