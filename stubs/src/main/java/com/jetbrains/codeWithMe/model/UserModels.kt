// Stand-in for the rd framework's generated models of a collaboration session's users: a user's id, name and colour,
// whether the user is connected, and the users' model of a project, on which the host tells a client that its
// following has been moved on to another user. The users' model also holds the session's users with their properties,
// the current client's followers and the user it follows, and the signals by which a client asks another to follow it
// or to stop, and jumps to a user.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

data class RdUserId(val clientIdValue: String)

data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

class RdUserProperties {
  val connected = Property(false)
}

data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)

class UserModel {
  val followingRetarget = Signal<RdUserFollowingRetarget>()
  val users = ViewableMap<RdUserId, RdUserModel>()
  val userProperties = ViewableMap<RdUserId, RdUserProperties>()
  val followers = ViewableList<RdUserId>()
  val follow = Property<RdUserId?>(null)
  val followingRequest = Signal<RdUserFollowingRequest>()
  val stopFollowingRequest = Signal<RdUserId>()
  val jumpTo = Signal<RdUserId>()
}

val Solution.userModel: UserModel
  get() = getOrCreateExtension(UserModel::class) { UserModel() }

/** A request that [userId] follow the client that sends it; [force] asks for no confirmation. */
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)
