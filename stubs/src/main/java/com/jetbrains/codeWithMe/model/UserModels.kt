// Stand-in for the rd framework's generated models of a collaboration session's users: a user's id, name and colour,
// whether the user is connected, and the users' model of a project, on which the host tells a client that its
// following has been moved on to another user.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

data class RdUserId(val clientIdValue: String)

data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)

class RdUserProperties {
  val connected = Property(false)
}

data class RdUserFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)

class UserModel {
  val followingRetarget = Signal<RdUserFollowingRetarget>()
}

val Solution.userModel: UserModel
  get() = getOrCreateExtension(UserModel::class) { UserModel() }
