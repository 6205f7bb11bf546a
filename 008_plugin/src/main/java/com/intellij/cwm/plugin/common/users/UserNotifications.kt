package com.intellij.cwm.plugin.common.users

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.notification.Notifications
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.RdUserModel

/** What a session's user is asked and told about following. */
object UserNotifications {
  /** [user] asks the current client to follow it: [follow] runs if the client agrees, or at once when [force]d. */
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, follow: () -> Unit) {
    // Force skips the dialog. Otherwise only the Follow button runs the follow, while Decline or
    // closing the dialog does nothing.
    if (force || Messages.showOkCancelDialog(project, "${user.name} asks you to follow them.", "Follow Request", "Follow",
                                             "Decline", null) == Messages.OK) {
      follow()
    }
  }

  /** The current client followed [fromUser], who follows [toUser]: it follows [toUser] now. */
  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) =
    Notifications.Bus.notify(Notification("CodeWithMe", "Following ${toUser.name}",
                                           "${fromUser.name} follows ${toUser.name}, so you do too.",
                                           NotificationType.INFORMATION), project)
}
