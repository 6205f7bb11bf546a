// Stand-in for the host IDE platform's settings dialog: with no screen, `user` is what the user does in the
// dialog (edits the page, answers true for OK); by default the dialog is closed unchanged.
package com.intellij.openapi.options

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

class ShowSettingsUtil {
  @Volatile
  var user: (Project?, Configurable) -> Boolean = { _, _ -> false }

  /** Shows the page in a modal dialog and returns once it is closed: true if it was closed with OK. */
  fun editConfigurable(project: Project?, configurable: Configurable): Boolean = user(project, configurable)

  companion object {
    @JvmStatic
    fun getInstance(): ShowSettingsUtil = service()
  }
}
