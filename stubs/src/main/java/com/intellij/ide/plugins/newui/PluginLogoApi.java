// Stand-in for the host IDE platform's plugin logo provider: a plugin's logo, blank at the asked size.
package com.intellij.ide.plugins.newui;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.util.ui.EmptyIcon;
import javax.swing.Icon;

public interface PluginLogoApi {
  static Icon getIcon(IdeaPluginDescriptor descriptor, int width, int height, Object logger) {
    return new EmptyIcon(width, height);
  }
}
