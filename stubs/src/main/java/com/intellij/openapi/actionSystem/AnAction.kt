// Stand-in for the host IDE platform's actions: an action with its template presentation, groups,
// separators and the empty placeholder action.
package com.intellij.openapi.actionSystem

open class AnAction(text: String? = null) {
  val templatePresentation: Presentation = Presentation(text)

  open fun update(e: AnActionEvent) {}

  open fun actionPerformed(e: AnActionEvent) {}
}

abstract class ActionGroup(text: String? = null) : AnAction(text)

class Separator : AnAction()

class EmptyAction : AnAction()
