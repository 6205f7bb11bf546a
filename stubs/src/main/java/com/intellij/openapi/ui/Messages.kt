// Stand-in for the host IDE platform's message dialogs. With no screen, an error is written to standard error,
// and `user` answers an input dialog (by default it cancels, answering null).
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import javax.swing.Icon

object Messages {
  @JvmStatic
  @Volatile
  var user: (message: String) -> String? = { null }

  @JvmStatic
  fun showInputDialog(project: Project?, message: String, title: String, icon: Icon?): String? = user(message)

  @JvmStatic
  fun showErrorDialog(project: Project?, message: String, title: String) = System.err.println("$title: $message")
}
