// Stand-in for the host IDE platform's notifications: the client property that marks a notification's balloon.
package com.intellij.notification.impl

object NotificationsManagerImpl {
  @JvmField
  val NOTIFICATION_BALLOON_FLAG = Any()
}
