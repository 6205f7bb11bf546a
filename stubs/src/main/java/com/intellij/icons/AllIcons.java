// Stand-in for the host IDE platform's icon set: each icon is blank, 16x16.
package com.intellij.icons;

import com.intellij.util.ui.EmptyIcon;
import javax.swing.Icon;

/**
 * Icons grouped by area, each a fixed blank placeholder, where the platform loads a drawn image
 * for every icon.
 */
public class AllIcons {
  public static class General {
    public static final Icon ArrowDown = new EmptyIcon(16, 16);
    public static final Icon ArrowRight = new EmptyIcon(16, 16);
    public static final Icon NotificationWarning = new EmptyIcon(16, 16);
    public static final Icon SuccessLogin = new EmptyIcon(16, 16);
  }

  public static class Ide {
    public static final Icon External_link_arrow = new EmptyIcon(16, 16);
  }

  public static class Plugins {
    public static final Icon Disabled = new EmptyIcon(16, 16);
    public static final Icon PluginLogo = new EmptyIcon(16, 16);
  }

  public static class Debugger {
    public static final Icon Console = new EmptyIcon(16, 16);
  }

  public static class Toolwindows {
    public static final Icon ToolWindowProject = new EmptyIcon(16, 16);
  }
}
