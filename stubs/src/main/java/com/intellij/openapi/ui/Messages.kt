// Stand-in for the host IDE platform's message dialogs (see MessagesService: the stand-in host has no UI; a
// question closed is answered as cancelled). An error is written to standard error, and `user` answers an
// input dialog (by default it cancels, answering null).
package com.intellij.openapi.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.messages.MessagesService
import javax.swing.Icon
import javax.swing.UIManager

object Messages {
  const val OK: Int = 0
  const val CANCEL: Int = 2

  @JvmStatic
  fun getWarningIcon(): Icon? = UIManager.getIcon("OptionPane.warningIcon")

  @JvmStatic
  fun showOkCancelDialog(project: Project?, message: String, title: String, okText: String, cancelText: String, icon: Icon?): Int =
    if (MessagesService.getInstance().showMessageDialog(project, message, title, arrayOf(okText, cancelText), icon, null) == 0) OK else CANCEL

  @JvmStatic
  @Volatile
  var user: (message: String) -> String? = { null }

  @JvmStatic
  fun showInputDialog(project: Project?, message: String, title: String, icon: Icon?): String? = user(message)

  @JvmStatic
  fun showErrorDialog(project: Project?, message: String, title: String) = System.err.println("$title: $message")

  @JvmStatic
  fun showErrorDialog(message: String, title: String) = showErrorDialog(null, message, title)
}
