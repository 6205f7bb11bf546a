// Stand-in for the host IDE platform's action presentation: whether the action is enabled and visible
// (nothing disables an action here).
package com.intellij.openapi.actionSystem;

public class Presentation {
  public boolean isEnabledAndVisible() {
    return true;
  }
}
