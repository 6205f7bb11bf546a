package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserFollowingRetarget
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.userModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rdserver.core.protocolModel

/** The host's follow relations in a project; the host's own user is there from the start. */
internal class BackendFollowMeManager(private val project: Project) : FollowMeManager(project.lifetime) {
  init {
    // Registers the host's own user for the whole project lifetime, before any follow relation is
    // set.
    initializeHostUser(project.lifetime)
  }

  override fun assertIsDispatchThread() = ApplicationManager.getApplication().assertIsDispatchThread()

  /** Tells a retargeted client whom it follows now (the host's own user has no client to tell). */
  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    // Returns without firing for an unknown client or a local session, such as the host's own.
    val session = ClientSessionsManager.getProjectSession(project, who)?.takeIf { it.isRemote } ?: return
    // Fires on that client's own protocol model, so only the retargeted client hears it.
    session.protocolModel.userModel.followingRetarget.fire(RdUserFollowingRetarget(whomUser, getUser(transitiveFollowId)))
  }
}
