/*
 * Both helpers build a notification in one group and post it to the project through the platform's
 * notification bus. They differ only in its type, warning or error.
 */
package com.selvotec.plugin.extension.notifications

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.notification.Notifications
import com.intellij.openapi.project.Project

private const val GROUP = "Laravel"

fun showNotificationWarning(project: Project, title: String, message: String) =
    Notifications.Bus.notify(Notification(GROUP, title, message, NotificationType.WARNING), project)

fun showNotificationError(project: Project, title: String, message: String) =
    Notifications.Bus.notify(Notification(GROUP, title, message, NotificationType.ERROR), project)
