// Stand-in for the host IDE platform's product names: the stand-in host's own.
package com.intellij.openapi.application;

public class ApplicationNamesInfo {
  private static final ApplicationNamesInfo instance = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return instance;
  }

  /**
   * A fixed name here; the platform derives it from the running product.
   */
  public String getLowercaseProductName() {
    return "devtools host";
  }
}
