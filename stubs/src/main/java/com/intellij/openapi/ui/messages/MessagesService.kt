// Stand-in for the host IDE platform's message dialogs. The stand-in host has no screen: it writes the message to
// standard error, and `user` is given the message and its options and answers the index of the option chosen, or -1
// for a dialog closed; by default the dialog is closed.
package com.intellij.openapi.ui.messages

import com.intellij.openapi.project.Project
import javax.swing.Icon

class MessagesService {
  fun showMessageDialog(project: Project?, message: String, title: String, options: Array<String>, icon: Icon?,
                        doNotAskOption: Any?): Int {
    System.err.println("$title: $message ${options.joinToString(prefix = "[", postfix = "]")}")
    return user(message, options.toList())
  }

  companion object {
    private val instance = MessagesService()

    @JvmStatic
    fun getInstance(): MessagesService = instance

    @JvmStatic
    @Volatile
    var user: (message: String, options: List<String>) -> Int = { _, _ -> -1 }
  }
}
