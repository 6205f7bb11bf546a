// Stand-in for the host IDE platform's localization-context annotations (markers only).
package com.intellij.openapi.util;

public class NlsContexts {
  public @interface DialogTitle {}

  public @interface DetailedDescription {}

  public @interface Label {}

  public @interface ConfigurableName {}
}
