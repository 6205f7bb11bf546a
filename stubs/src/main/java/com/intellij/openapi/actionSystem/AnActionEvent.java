// Stand-in for the host IDE platform's action event: its presentation.
package com.intellij.openapi.actionSystem;

import java.awt.event.InputEvent;

public class AnActionEvent {
  private final Presentation presentation;

  private AnActionEvent(Presentation presentation) {
    this.presentation = presentation;
  }

  public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation,
                                          String place, ActionUiKind uiKind, InputEvent event) {
    return new AnActionEvent(presentation != null ? presentation : new Presentation(null));
  }

  public Presentation getPresentation() {
    return presentation;
  }
}
