// Stand-in for the host IDE platform's notification bus. The stand-in host has no screen: a notification is written
// to standard error.
package com.intellij.notification

import com.intellij.openapi.project.Project

interface Notifications {
  object Bus {
    @JvmStatic
    fun notify(notification: Notification, project: Project?) =
      System.err.println("${notification.type}: ${notification.title}: ${notification.content}")
  }
}
