// Stand-in for the host IDE platform's message dialogs. The stand-in host has no UI: it writes the
// message to standard error and answers with the first (default) option.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import javax.swing.Icon

class MessagesService {
  fun showMessageDialog(project: Project?, message: String, title: String, options: Array<String>, icon: Icon?,
                        doNotAskOption: Any?): Int {
    System.err.println("$title: $message ${options.joinToString(prefix = "[", postfix = "]")}")
    return 0
  }

  companion object {
    private val instance = MessagesService()

    @JvmStatic
    fun getInstance(): MessagesService = instance
  }
}
