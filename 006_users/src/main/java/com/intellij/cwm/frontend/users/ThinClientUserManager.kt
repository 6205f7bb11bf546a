/*
 * Keeps the thin client's view of session users in step with a shared reactive UserModel.
 * bindWithModel must run first, because it sets the lateinit model that most overrides read. It
 * subscribes to the model's users, followers, follow target, following requests and retargets for
 * the service lifetime, and copies them into the base class's user registry, followers list and
 * lead property. Follow and stop-follow requests from this client are fired inside
 * UserRequestFollowingCookie, so the advise handlers for those signals return early on changes
 * made here. Log and error texts come from a string table that the companion unpacks at class load
 * and decodes lazily, one slot at a time.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.getApplication
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

/**
 * UserManager whose state lives in the bound UserModel; calling an override that touches model
 * before bindWithModel throws UninitializedPropertyAccessException.
 */
class ThinClientUserManager(project: Project) : UserManager(project) {
  /**
   * Set only by bindWithModel; all later reads go through this reference.
   */
  private lateinit var model: UserModel

  internal fun bindWithModel(userModel: UserModel) {
    model = userModel

    // For each connectable user that already has properties in the model, its connected flag
    // follows the model's flag for that entry's lifetime; users without properties at that moment
    // are skipped and never linked.
    connectableUsers.view(serviceLifetime) { connectableUserLt, _, connectableUser ->
      val userProperties = model.userProperties[connectableUser.user.userId] ?: return@view
      userProperties.connected.flowInto(connectableUserLt, connectableUser.connected)
    }

    model.users.view(serviceLifetime) { lt, _, user ->
      // The backend name may contain characters that are not allowed in names.
      val sanitizedUser = sanitizeUser(user)
      // The registration gets the entry lifetime lt, which rd ends when the entry leaves
      // model.users.
      registerUser(lt, sanitizedUser)
    }

    // Each follower id must already be present in model.users, otherwise error throws
    // IllegalStateException; addUnique ties the entry to lt, and the debug text is built only when
    // debug logging is on.
    model.followers.view(serviceLifetime) { lt, _, userId ->
      val follower = model.users[userId]
                     ?: error(decryptString(-1703123580 - 36368, 1703123580 + 52624, 78758518468057L.toInt()) + userId +
                              decryptString(-1703123580 - 36377, 1703123580 + 49213, 78758518468057L.toInt()))
      if (logger.isDebugEnabled) {
        logger.debug(decryptString(-1703123580 - 36378, -1703123580 - 44325, 78758518468057L.toInt()) +
                     follower.userId.clientIdValue +
                     decryptString(-1703123580 - 36379, 1703123580 + 50996, 78758518468057L.toInt()) +
                     follower.name)
      }
      followersList.addUnique(lt, follower)
    }

    // A null follow target clears the lead; otherwise the lead is looked up by id and also becomes
    // null if that id is not in model.users.
    model.follow.advise(serviceLifetime) { userId ->
      if (userId == null) {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(-15204120 - 6292, 15204120 + 28573, 46767914095333L.toInt()))
        }
        leadProperty.value = null
      } else {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(-15204120 - 6293, -15204120 - 1297, 46767914095333L.toInt()) + userId)
        }
        leadProperty.value = model.users[userId]
      }
    }

    // Only requests from elsewhere are handled: an unknown user id throws, and following starts
    // only if the user accepts the notification, with request.force passed through.
    model.followingRequest.advise(serviceLifetime) { request ->
      if (UserRequestFollowingCookie.isLocalChange()) return@advise

      val userId = request.userId
      val user = model.users[userId]
                 ?: error(decryptString(1857917250 - 15605, 1857917250 - 32300, 22937562427129L.toInt()) + userId +
                          decryptString(1857917250 - 15606, 1857917250 - 32134, 22937562427129L.toInt()))

      if (logger.isDebugEnabled) {
        logger.debug(decryptString(1857917250 - 15615, -1857917250 + 7410, 22937562427129L.toInt()) +
                     user.userId.clientIdValue +
                     decryptString(1857917250 - 15616, -1857917250 + 35511, 22937562427129L.toInt()) +
                     user.name)
      }
      UserNotifications.askForFollowOtherUser(project, user, request.force) {
        startFollowing(user)
      }
    }

    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange()) return@advise

      // A stop request aimed at anyone other than the current user throws IllegalStateException.
      check(me.value?.userId == userId) {
        decryptString(1018938180 - 16192, 1018938180 - 15895, 51590128238269L.toInt())
      }

      // Stopping and the notification happen only while a lead is set, so a repeated request is a
      // no-op.
      if (lead.value != null) {
        if (logger.isDebugEnabled) {
          logger.debug(decryptString(1018938180 - 16193, -1018938180 - 6499, 51590128238269L.toInt()))
        }
        stopFollowing()

        GuestNotifications.showFollowingStoppedNotification(project)
      }
    }

    model.followingRetarget.advise(serviceLifetime) { retarget ->
      UserNotifications.showFollowingRetargetNotification(project, retarget.fromUser, retarget.toUser)
    }

    // sessionEnabled is set later on the application thread, after every subscription above is in
    // place.
    getApplication().invokeLater {
      sessionEnabledProperty.set(true)
    }
  }

  /**
   * Returns a new model with the same id and colour bucket and every match of the
   * disallowed-character regex removed from the name; an all-disallowed name becomes empty.
   */
  private fun sanitizeUser(user: RdUserModel) = RdUserModel(
    user.userId,
    RdConstants.notAllowedNameCharactersRegex.replace(user.name, ""),
    user.colorBucket
  )

  /**
   * Only fires the user id on the model's jumpTo signal; no local state changes here.
   */
  override fun jumpTo(user: RdUserModel) {
    if (logger.isDebugEnabled) {
      logger.debug(decryptString(433710630 + 65319, -433710630 - 39513, 104062328840170L.toInt()) + user.userId)
    }
    model.jumpTo.fire(user.userId)
  }

  override fun startFollowing(user: RdUserModel) {
    // The id is found by value equality; if no entry or more than one entry matches, userId is
    // null and follow is cleared, which acts like stopping.
    val userId = model.users.entries.singleOrNull { it.value == user }?.key
    model.follow.value = userId
    // Snapshot taken after writing follow, so it captures lead as it stands once that write has
    // been handled.
    recentLead = Property<RdUserModel?>(lead.value)
  }

  override fun stopFollowing() {
    // Snapshot taken before clearing follow, so recentLead keeps the user who was being followed.
    val recentLead = Property<RdUserModel?>(lead.value)
    model.follow.value = null
    this.recentLead = recentLead
  }

  override fun requestFollowing(user: RdUserModel, force: Boolean) {
    // Fired inside the cookie so this instance's own followingRequest handler skips the request.
    UserRequestFollowingCookie.using {
      model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
    }
  }

  override fun requestStopFollowing(user: RdUserModel) {
    // Same cookie pattern, so this instance's own stopFollowingRequest handler does not react.
    UserRequestFollowingCookie.using {
      model.stopFollowingRequest.fire(user.userId)
    }
  }

  override fun getUserById(id: RdUserId): RdUserModel? {
    // Returns null when the id is not in model.users.
    return model.users[id]
  }

  override fun getUserProperties(user: RdUserModel): RdUserProperties? {
    return model.userProperties[user.userId]
  }

  override val cwmActionsAllowed: Boolean
    get() = !FrontendProcessInfo.isController()

  override fun createUserActions(user: RdUserModel): List<AnAction> {
    // Any null along this chain means no active unattended-host session, and the base actions are
    // returned unchanged.
    val session = ThinClientUnattendedHostControlHost.getInstance().session.value?.model?.session?.value
    // A kick action is appended only for non-host users while such a session exists.
    if (session != null && !user.isHost) {
      return super.createUserActions(user) + listOf(
        Separator(),
        createKickAction(session, user),
      )
    }

    return super.createUserActions(user)
  }

  companion object {
    /**
     * Filled once by init with 31 masked entries; decryptString indexes it by slot.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Per-slot cache of decoded texts, null until a slot is first requested.
     */
    private val decryptedStrings: Array<String?>
    private val logger: Logger

    init {
      // Unpacks the string table: two segments of length-prefixed chunks, each chunk XOR-masked.
      val strings = arrayOfNulls<String>(31)
      var count = 0
      var data = ""
      var length = data.length
      // The first segment starts with a chunk length of 7 and key 64.
      var chunkLength = 7
      var index = -1
      var key = 64
      var lastSegment = false
      while (true) {
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        var position = 0
        do {
          // The mask cycles every 7 positions and is combined with the segment key, so position 0
          // of the first segment uses 64 xor 27 = 91.
          val mask = when (position % 7) {
            0 -> 27
            1 -> 72
            2 -> 3
            3 -> 60
            4 -> 48
            5 -> 69
            else -> 86
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        }
        while (position < chars.size)
        // Each unmasked chunk takes the next slot, in order across both segments.
        strings[count++] = String(chars).intern()
        index += chunkLength
        if (index < length) {
          // The character right after a chunk gives the next chunk's length.
          chunkLength = data[index].code
          continue
        }
        // After the second segment the loop stops; after the first it switches data and restarts.
        if (lastSegment) break
        data = ""
        length = data.length
        // The second segment uses its own data, a first chunk length of 8 and key 110.
        chunkLength = 8
        index = -1
        key = 110
        lastSegment = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(31)
      logger = Logger.getInstance(ThinClientUserManager::class.java)
    }

    // Decrypts and caches the table entry selected by the given numbers.
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // The slot comes from the low 16 bits of id xor salt xor a fixed constant, so the same
      // triple always selects the same entry.
      val slot = (id xor salt xor 0xfffffaa2.toInt()) and 0xffff
      // Decoding happens once per slot; later calls return the cached string.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first masked character selects a shift from this 256-entry table,
        // and the else branch covers 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 46
          1 -> 184
          2 -> 71
          3 -> 99
          4 -> 93
          5 -> 18
          6 -> 251
          7 -> 183
          8 -> 158
          9 -> 228
          10 -> 230
          11 -> 141
          12 -> 202
          13 -> 215
          14 -> 118
          15 -> 84
          16 -> 72
          17 -> 108
          18 -> 243
          19 -> 32
          20 -> 41
          21 -> 145
          22 -> 96
          23 -> 242
          24 -> 3
          25 -> 249
          26 -> 137
          27 -> 176
          28 -> 67
          29 -> 144
          30 -> 13
          31 -> 255
          32 -> 173
          33 -> 65
          34 -> 196
          35 -> 181
          36 -> 153
          37 -> 109
          38 -> 48
          39 -> 157
          40 -> 150
          41 -> 124
          42 -> 102
          43 -> 178
          44 -> 117
          45 -> 87
          46 -> 201
          47 -> 219
          48 -> 20
          49 -> 143
          50 -> 104
          51 -> 2
          52 -> 88
          53 -> 31
          54 -> 156
          55 -> 11
          56 -> 170
          57 -> 167
          58 -> 226
          59 -> 161
          60 -> 37
          61 -> 77
          62 -> 64
          63 -> 24
          64 -> 139
          65 -> 129
          66 -> 179
          67 -> 224
          68 -> 164
          69 -> 100
          70 -> 94
          71 -> 151
          72 -> 107
          73 -> 66
          74 -> 79
          75 -> 73
          76 -> 160
          77 -> 254
          78 -> 210
          79 -> 34
          80 -> 200
          81 -> 166
          82 -> 168
          83 -> 159
          84 -> 177
          85 -> 217
          86 -> 5
          87 -> 162
          88 -> 132
          89 -> 155
          90 -> 130
          91 -> 19
          92 -> 1
          93 -> 195
          94 -> 52
          95 -> 193
          96 -> 135
          97 -> 126
          98 -> 90
          99 -> 154
          100 -> 55
          101 -> 68
          102 -> 212
          103 -> 76
          104 -> 83
          105 -> 112
          106 -> 244
          107 -> 203
          108 -> 97
          109 -> 120
          110 -> 92
          111 -> 12
          112 -> 114
          113 -> 190
          114 -> 40
          115 -> 0
          116 -> 220
          117 -> 194
          118 -> 86
          119 -> 198
          120 -> 39
          121 -> 223
          122 -> 134
          123 -> 51
          124 -> 172
          125 -> 142
          126 -> 35
          127 -> 146
          128 -> 121
          129 -> 189
          130 -> 235
          131 -> 78
          132 -> 105
          133 -> 9
          134 -> 44
          135 -> 50
          136 -> 231
          137 -> 180
          138 -> 115
          139 -> 57
          140 -> 152
          141 -> 61
          142 -> 21
          143 -> 248
          144 -> 43
          145 -> 175
          146 -> 222
          147 -> 237
          148 -> 241
          149 -> 138
          150 -> 60
          151 -> 4
          152 -> 59
          153 -> 38
          154 -> 103
          155 -> 187
          156 -> 127
          157 -> 22
          158 -> 171
          159 -> 192
          160 -> 33
          161 -> 70
          162 -> 148
          163 -> 191
          164 -> 8
          165 -> 69
          166 -> 16
          167 -> 98
          168 -> 30
          169 -> 204
          170 -> 122
          171 -> 106
          172 -> 7
          173 -> 49
          174 -> 95
          175 -> 133
          176 -> 62
          177 -> 28
          178 -> 42
          179 -> 27
          180 -> 234
          181 -> 174
          182 -> 245
          183 -> 81
          184 -> 128
          185 -> 54
          186 -> 101
          187 -> 188
          188 -> 250
          189 -> 123
          190 -> 125
          191 -> 140
          192 -> 58
          193 -> 163
          194 -> 225
          195 -> 209
          196 -> 239
          197 -> 214
          198 -> 232
          199 -> 63
          200 -> 149
          201 -> 186
          202 -> 252
          203 -> 47
          204 -> 229
          205 -> 246
          206 -> 45
          207 -> 29
          208 -> 75
          209 -> 111
          210 -> 25
          211 -> 233
          212 -> 36
          213 -> 227
          214 -> 253
          215 -> 238
          216 -> 169
          217 -> 147
          218 -> 91
          219 -> 213
          220 -> 136
          221 -> 182
          222 -> 208
          223 -> 165
          224 -> 199
          225 -> 205
          226 -> 247
          227 -> 240
          228 -> 207
          229 -> 216
          230 -> 206
          231 -> 119
          232 -> 14
          233 -> 56
          234 -> 89
          235 -> 26
          236 -> 218
          237 -> 211
          238 -> 74
          239 -> 82
          240 -> 6
          241 -> 85
          242 -> 116
          243 -> 236
          244 -> 15
          245 -> 113
          246 -> 185
          247 -> 131
          248 -> 110
          249 -> 221
          250 -> 53
          251 -> 23
          252 -> 197
          253 -> 80
          254 -> 10
          else -> 17
        }
        // The low and high bytes of seed xor salt give two starting keys, each reduced by the
        // shift and wrapped into 0..255; for example, a low byte of 10 with shift 46 gives 10 - 46
        // + 256 = 220.
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys; after each character its key is rotated right
        // by 3 within 8 bits and XORed with the decoded character, so each output depends on the
        // earlier ones of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded text is interned and cached, and the non-null return below relies on this
        // write.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
