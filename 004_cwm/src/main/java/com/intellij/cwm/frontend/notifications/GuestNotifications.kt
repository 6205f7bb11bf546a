/*
 * Shows a guest a modal error dialog for each way that a session or its connection ends, and an
 * information balloon when following stops. Each dialog method passes a fixed title and a message
 * to showDialog. Where a message parameter is nullable, null falls back to a default text.
 * showDialog shows the error dialog and then runs onClose if one was given.
 */
package com.intellij.cwm.frontend.notifications

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.notification.Notifications
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/** What a guest is told when its connection to a session ends, and when the user it follows stops its following. */
object GuestNotifications {
  fun showGuestLimitReachedDialog(onClose: (() -> Unit)?) =
    showDialog("The session has as many guests as it allows.", "Cannot Join the Session", onClose)

  fun showNoRetriesLeftDialog(onClose: (() -> Unit)?) =
    showDialog("The connection to the session was lost and could not be restored.", "Connection Lost", onClose)

  fun showSessionNotFoundDialog(message: String, onClose: (() -> Unit)?) = showDialog(message, "Session Not Found", onClose)

  /**
   * Only null falls back to the default text; an empty message is shown as it is.
   */
  fun showCwmConnectionDeclinedDialog(message: String?, onClose: (() -> Unit)?) =
    showDialog(message ?: "The host declined the connection.", "Connection Declined", onClose)

  fun showFreeSessionEndedDialog(onClose: (() -> Unit)?) =
    showDialog("The session has reached the time limit of a free session.", "Session Ended", onClose)

  fun showKickedByHostDialog(onClose: (() -> Unit)?) = showDialog("The host removed you from the session.", "Session Ended", onClose)

  fun showSessionEndedByHostDialog(message: String?, onClose: (() -> Unit)?) =
    showDialog(message ?: "The host ended the session.", "Session Ended", onClose)

  fun showCwmHostExitingDialog(message: String?, onClose: (() -> Unit)?) =
    showDialog(message ?: "The host is exiting.", "Session Ended", onClose)

  fun showCwmErrorDialog(message: String, onClose: (() -> Unit)?) = showDialog(message, "Session Error", onClose)

  /** The user that the guest followed asked it to stop, and it did. */
  fun showFollowingStoppedNotification(project: Project) =
    Notifications.Bus.notify(Notification("CodeWithMe", "Following Stopped", "The user you followed asked you to stop.",
                                          NotificationType.INFORMATION), project)

  /**
   * onClose runs only after showErrorDialog has returned, and a null onClose is skipped.
   */
  private fun showDialog(message: String, title: String, onClose: (() -> Unit)?) {
    Messages.showErrorDialog(message, title)
    onClose?.invoke()
  }
}
