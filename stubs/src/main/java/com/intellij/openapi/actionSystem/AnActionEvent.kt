// Stand-in for the host IDE platform's action event: the data of the place the action is invoked in and
// the presentation that update fills.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.project.Project

class AnActionEvent(val dataContext: DataContext, val presentation: Presentation = Presentation()) {
  val project: Project? get() = CommonDataKeys.PROJECT.getData(dataContext)
}
