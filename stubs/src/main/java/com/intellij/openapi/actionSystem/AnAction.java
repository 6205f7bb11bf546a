// Stand-in for the host IDE platform's action: updated, then performed, with an event.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
  public void update(AnActionEvent event) {
  }

  public abstract void actionPerformed(AnActionEvent event);
}
