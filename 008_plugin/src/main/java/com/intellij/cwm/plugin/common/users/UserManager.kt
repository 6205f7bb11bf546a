package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * The users of a collaboration session in a project, as one side sees them: each user with whether it is connected,
 * the current client's own user ([me]), the user it follows ([lead]) and the users who follow it ([followers]).
 * A side fills it from its model and carries out following, jumps and requests.
 */
abstract class UserManager(protected val project: Project) : LifetimedService() {
  companion object {
    fun getInstance(project: Project): UserManager = project.service()
  }

  /**
   * Keyed by user id, so registering the same id again replaces the earlier entry.
   */
  private val myConnectableUsers = ViewableMap<RdUserId, ConnectableUser>()
  private val meProperty = Property<RdUserModel?>(null)
  protected val leadProperty = Property<RdUserModel?>(null)

  /** The lead as it was before the latest start or stop of following. */
  protected var recentLead = Property<RdUserModel?>(null)
  protected val followersList = ViewableList<RdUserModel>()
  protected val sessionEnabledProperty = Property(false)

  val connectableUsers: IViewableMap<RdUserId, ConnectableUser> get() = myConnectableUsers
  val me: IPropertyView<RdUserModel?> get() = meProperty
  val lead: IPropertyView<RdUserModel?> get() = leadProperty
  val followers: IViewableList<RdUserModel> get() = followersList
  val sessionEnabled: IPropertyView<Boolean> get() = sessionEnabledProperty

  /** Whether this side offers the actions on other users. */
  abstract val cwmActionsAllowed: Boolean

  /** Adds [user] for as long as [lifetime] lives; the current client's own user is [me] meanwhile. */
  fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    // Decided once, from the thread's current client at registration, not when the lifetime ends.
    val isMe = user.userId.clientIdValue == ClientId.current.value
    // Nothing is added if the lifetime has already ended. Otherwise the removal runs when it
    // terminates.
    lifetime.bracketIfAlive({
      // A registered user starts out connected.
      myConnectableUsers[user.userId] = ConnectableUser(user, Property(true))
      if (isMe) meProperty.value = user
    }) {
      // Removes by id, so this also drops a later entry registered under the same id.
      myConnectableUsers.remove(user.userId)
      if (isMe) meProperty.value = null
    }
  }

  abstract fun jumpTo(user: RdUserModel)

  abstract fun startFollowing(user: RdUserModel)

  abstract fun stopFollowing()

  /** Asks [user] to follow the current client; [force] asks for no confirmation. */
  abstract fun requestFollowing(user: RdUserModel, force: Boolean)

  abstract fun requestStopFollowing(user: RdUserModel)

  abstract fun getUserById(id: RdUserId): RdUserModel?

  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?

  /** The actions on another [user]: follow it or stop, jump to it, ask it to follow the current client or to stop. */
  open fun createUserActions(user: RdUserModel): List<AnAction> {
    // No actions on the client's own user, or when this side allows none.
    if (!cwmActionsAllowed || user == me.value) return emptyList()
    // Always three actions in this order: follow or stop, jump, then ask to follow or to stop.
    return listOf(
      if (lead.value == user) userAction("Stop Following") { stopFollowing() } else userAction("Follow") { startFollowing(user) },
      userAction("Jump to User") { jumpTo(user) },
      if (user in followers) userAction("Ask to Stop Following Me") { requestStopFollowing(user) }
      else userAction("Ask to Follow Me") { requestFollowing(user, false) },
    )
  }

  private fun userAction(text: String, perform: () -> Unit): AnAction = object : AnAction(text) {
    override fun actionPerformed(e: AnActionEvent) = perform()
  }
}
