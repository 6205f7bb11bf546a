package com.intellij.cwm.frontend.users

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RemoteControlSession

/** The action that has the host of the remote-control [session] remove [user] from it. */
internal fun createKickAction(session: RemoteControlSession, user: RdUserModel): AnAction = object : AnAction("Remove from Session") {
  // Only fires the user's id on the session's kick signal. The removal happens where that signal
  // is handled.
  override fun actionPerformed(e: AnActionEvent) = session.kickUser.fire(user.userId)
}
