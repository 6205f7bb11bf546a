// Stand-in for the host IDE platform's message dialog helpers, asked through the message dialogs (see MessagesService).
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService

object MessageUtil {
  /** Whether the user answers OK (not No) to [message]. */
  @JvmStatic
  fun showOkNoDialog(title: String, message: String, project: Project?): Boolean =
    MessagesService.getInstance().showMessageDialog(project, message, title, arrayOf("OK", "No"), null, null) == 0
}
