/*
 * Keeps the registry of users in a shared session: each user's model, properties, colour bucket,
 * and a map of who follows whom. Callers observe it through read-only reactive maps.
 * `registerUser` ties every entry it creates to a caller-supplied lifetime, and termination of
 * that lifetime removes the user, its properties, its bucket and every follow relation involving
 * it. The connectable-user map is mirrored from the user map in `init`, and each user's connected
 * flag is fed into its properties. Subclasses supply the dispatch-thread check and a callback for
 * when a follow request is redirected to another user's leader.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

/**
 * The constructor lifetime bounds only the users-to-connectable-users mirroring set up in `init`;
 * per-user entries live as long as the lifetime passed to `registerUser`.
 */
abstract class FollowMeManager(private val lifetime: Lifetime) {
  companion object {
    // Per-string key offsets, selected by the first character of an encrypted entry
    private val STRING_KEYS = intArrayOf(
      68, 240, 138, 139, 13, 152, 69, 34, 7, 111,
      2, 64, 1, 248, 45, 151, 233, 137, 232, 53,
      245, 35, 213, 70, 188, 235, 203, 197, 118, 126,
      159, 104, 90, 223, 33, 239, 14, 39, 238, 28,
      193, 226, 199, 241, 190, 58, 208, 135, 115, 224,
      168, 44, 225, 173, 8, 21, 10, 125, 26, 181,
      42, 144, 59, 112, 130, 182, 38, 145, 160, 237,
      124, 95, 202, 142, 121, 86, 80, 198, 100, 78,
      99, 113, 148, 107, 177, 27, 150, 6, 65, 84,
      62, 227, 147, 18, 194, 81, 60, 29, 244, 128,
      166, 207, 174, 37, 196, 22, 63, 214, 103, 211,
      96, 161, 254, 11, 52, 191, 47, 217, 154, 205,
      41, 141, 102, 179, 127, 66, 247, 204, 67, 158,
      49, 178, 93, 212, 218, 92, 3, 156, 129, 175,
      164, 73, 83, 133, 249, 0, 200, 122, 89, 51,
      163, 242, 170, 221, 19, 105, 123, 210, 215, 36,
      74, 187, 110, 15, 155, 220, 250, 229, 108, 61,
      25, 149, 185, 195, 132, 180, 97, 101, 12, 87,
      186, 56, 119, 48, 209, 98, 72, 91, 252, 134,
      76, 17, 234, 230, 88, 9, 31, 231, 222, 206,
      75, 176, 201, 106, 171, 157, 228, 16, 143, 162,
      71, 57, 30, 255, 109, 24, 169, 192, 85, 236,
      131, 251, 167, 114, 216, 219, 54, 153, 172, 117,
      55, 4, 23, 253, 50, 189, 40, 79, 120, 136,
      243, 146, 140, 82, 94, 116, 77, 32, 165, 43,
      246, 184, 183, 5, 46, 20
    )

    /**
     * Built once when the class is initialised; `decryptString` reads entries from it by slot.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    /**
     * Lazily filled cache indexed by the same slot as the encrypted table.
     */
    private val decryptedStrings = arrayOfNulls<String>(33)

    private val LOG = Logger.getInstance(FollowMeManager::class.java)

    /**
     * Resolves the project-level service, which must be a concrete subclass since this class is
     * abstract.
     */
    fun getInstance(project: Project): FollowMeManager =
      project.service()

    /**
     * Unpacks the encrypted string table from two packed parts; every chunk is prefixed by its length
     * and masked with a per-part key.
     */
    private fun loadEncryptedStrings(): Array<String?> {
      val chunkKeys = intArrayOf(97, 67, 73, 99, 20, 116, 95)
      val strings = arrayOfNulls<String>(33)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 8
      var offset = -1
      var mask = 58
      var lastPart = false
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor chunkKeys[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < length) {
          chunkLength = data[offset].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        length = data.length
        chunkLength = 13
        offset = -1
        mask = 3
        lastPart = true
      }
      return strings
    }

    /**
     * Decodes an entry of the encrypted string table and caches the result.
     */
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffe802.toInt()) and 0xffff
      // Each slot is decoded once; later calls return the interned cached string.
      val cached = decryptedStrings[slot]
      if (cached != null) {
        return cached
      }
      // Throws if the slot has no table entry.
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = STRING_KEYS[chars[0].code and 0xff]
      val mixed = key xor seed
      // A negative difference is wrapped into 0..255, for example 10 - 30 = -20 becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys. After each character, its key is rotated
      // right by 3 within 8 bits and mixed with the decoded character, so every character depends
      // on the earlier ones of the same parity.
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
      val decoded = String(chars).intern()
      decryptedStrings[slot] = decoded
      return decoded
    }
  }

  private var nextId = 0

  /**
   * Keyed by `ClientId`, while `myUserProperties` is keyed by an `RdUserId` built from the same
   * `clientId.value`.
   */
  private val myUsers = ViewableMap<ClientId, RdUserModel>()
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()

  /**
   * Stores follow relations as Map[follower, followed user].
   *
   * Should be controlled with [registerFollower] and [unregisterFollower] functions.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()
  /**
   * Written only by the `flowInto` in `init`, so it follows the contents of `myUsers`.
   */
  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()
  val telephonyUsersCounter = OptProperty(0)

  /**
   * Color buckets currently assigned to registered users.
   */
  private val occupiedColorBuckets: MutableList<Int> = arrayListOf()

  /**
   * Every registration, lookup and follow change calls this first; the `isFollowing`-style queries
   * and `getFollowers` do not.
   */
  protected abstract fun assertIsDispatchThread()

  /**
   * Called when [who] is redirected to follow [transitiveFollowId] instead of [whomUser],
   * because [whomUser] already follows [transitiveFollowId].
   */
  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)

  val users: IViewableMap<ClientId, RdUserModel> get() = myUsers

  val connectableUsers: IViewableMap<ClientId, ConnectableUser> get() = myConnectableUsers

  /**
   * Builds a snapshot copy filtered by each user's current connected value; the result does not
   * update later.
   */
  val connectedUsers: Map<ClientId, ConnectableUser> get() =
    myConnectableUsers.toMap().filter { it.value.connected.value }

  val userProperties: IViewableMap<RdUserId, RdUserProperties> get() = myUserProperties
  val followers: IViewableMap<ClientId, ClientId> get() = myFollowers

  init {
    // Every user added to `myUsers` gets a `ConnectableUser` whose connected property starts as
    // true.
    myUsers.flowInto(lifetime, myConnectableUsers) { user -> ConnectableUser(user, Property(true)) }
  }

  protected fun initializeHostUser(lifetime: Lifetime) {
    // The host is registered under the local id, and its entries are cleared when the given
    // lifetime terminates.
    registerUser(lifetime, ClientId.localId, BackendUserSettings.hostUserName)
  }

  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    assertIsDispatchThread()
    // Duplicate ids are checked only by an assertion.
    assert(!users.containsKey(clientId)) {
      decryptString(-1468036196, -1468009279, 107263981282202L.toInt()) + clientId
    }

    // The bucket is chosen from the name and the buckets already taken, then marked as taken until
    // this user's lifetime ends.
    val newBucket = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets += newBucket

    val rdUserId = RdUserId(clientId.value)
    val property = RdUserProperties()
    // The view runs over every connectable user, but only this user's entry binds. Because the
    // user is added to `myUsers` further down, the binding fires at that point, and it ends with
    // that entry's lifetime.
    connectableUsers.view(lifetime) { connectableUserLifetime, (key, value) ->
      if (key.value == rdUserId.clientIdValue) {
        value.connected.flowInto(connectableUserLifetime, property.connected)
      }
    }
    // Stored before the user model, so observers of `users` can already find the properties
    // through `getUserProperties`.
    myUserProperties[rdUserId] = property

    val userModel = RdUserModel(rdUserId, userName, newBucket)
    myUsers[clientId] = userModel
    LOG.debug {
      decryptString(-1468036195, 1468025053, 107263981282202L.toInt()) + userName +
      decryptString(-1468036194, -1468028639, 107263981282202L.toInt()) + clientId.value
    }

    // Cleanup runs on the dispatch thread when the registration lifetime terminates.
    lifetime.onTermination {
      assertIsDispatchThread()
      assert(users.containsKey(clientId)) {
        decryptString(1917590635, 1917592325, 13346840769652L.toInt()) + clientId.value
      }
      LOG.debug {
        decryptString(1917590632, 1917586705, 13346840769652L.toInt()) + userName +
        decryptString(1917590633, 1917599071, 13346840769652L.toInt()) + clientId.value
      }

      occupiedColorBuckets.remove(newBucket)
      // Removing the user also drops its connectable entry through the `init` flow, which ends the
      // connected-flag binding.
      myUsers.remove(clientId)
      myUserProperties.remove(rdUserId)

      // Unregister follower
      myFollowers.remove(clientId)

      // Unregister everyone who followed this user
      myFollowers.toList().forEach { (follower, target) ->
        if (target == clientId) {
          myFollowers.remove(follower)
        }
      }
    }
  }

  fun getUser(clientId: ClientId): RdUserModel {
    assertIsDispatchThread()
    // Throws `IllegalStateException` for an unregistered id, so callers cannot receive null.
    return users[clientId] ?: error(decryptString(-503859493, -503845504, 60155815812817L.toInt()) + clientId)
  }

  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    // Returns null for an unknown id, unlike the deprecated overload, which throws.
    return userProperties[rdUserId]
  }

  /**
   * Use [getUserProperties] with RdUserId since ClientId to be removed
   */
  @Deprecated(message="Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    assertIsDispatchThread()
    return userProperties[RdUserId(clientId.value)]
           ?: error(decryptString(225654855, 225659657, 106995999625295L.toInt()) + clientId)
  }

  /**
   * Registers that [who] follows [whom]. If [whom] itself follows another user,
   * [who] is retargeted to that user and [onFollowingRetargeted] is called.
   */
  fun registerFollower(who: ClientId, whom: ClientId) {
    assertIsDispatchThread()

    // Following oneself is rejected only by an assertion.
    assert(who != whom) { decryptString(-931953912, 931945466, 50462502710023L.toInt()) + who }

    // Both lookups throw for an unregistered id before any follow entry is changed.
    val actualFollower = getUser(who)
    val actualTarget = getUser(whom)

    LOG.info(decryptString(-931953909, -931952240, 50462502710023L.toInt()) + actualFollower.name +
             decryptString(-931953910, 931954600, 50462502710023L.toInt()) + who +
             decryptString(-931953899, -931928859, 50462502710023L.toInt()) + actualTarget.name +
             decryptString(-931953900, -931932006, 50462502710023L.toInt()) + whom)
    // The leader is read before `who`'s own entry is overwritten. Only one level is resolved; the
    // leader's own leader is not followed.
    val currentLeader = myFollowers[whom]
    myFollowers[who] = whom

    // Example: if B follows A, `registerFollower(C, B)` finds leader A, so C ends up following A
    // and the callback receives (A, C, model of B). If B follows C instead, the leader equals
    // `who`, and C simply follows B.
    if (currentLeader == null || currentLeader == who) {
      return
    }

    // whom already follows another user: follow that user instead
    myFollowers[who] = currentLeader

    // The callback receives the leader's id, the follower's id and the model of the originally
    // requested user.
    onFollowingRetargeted(currentLeader, who, actualTarget)
  }

  /**
   * Removes the follow relation of [who].
   */
  fun unregisterFollower(who: ClientId) {
    assertIsDispatchThread()

    val actualFollower = getUser(who)
    LOG.info(decryptString(821029221, -821005036, 57044934590836L.toInt()) + actualFollower.name +
             decryptString(821029218, -821004830, 57044934590836L.toInt()) + who +
             decryptString(821029219, -821032196, 57044934590836L.toInt()))
    // Removing an absent relation changes nothing, but an unregistered `who` has already thrown in
    // `getUser`.
    myFollowers.remove(who)
  }

  fun isHostFollowingClient(whom: ClientId): Boolean {
    return isFollowing(who = ClientId.localId, whom = whom)
  }

  fun isClientFollowingHost(who: ClientId): Boolean {
    return isFollowing(who, ClientId.localId)
  }

  fun isFollowing(who: ClientId, whom: ClientId): Boolean {
    // Compares only the direct entry, so a user following someone else returns false even if that
    // person follows `whom`.
    return myFollowers[who] == whom
  }

  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean {
    // True only when each of the two users directly follows the other.
    return isFollowing(user1, user2) && isFollowing(user2, user1)
  }

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean {
    return isFollowing(ClientId.localId, client) && isFollowing(client, ClientId.localId)
  }

  fun getFollowers(whom: ClientId): List<ClientId> {
    // Scans all follow entries; an empty list means nobody follows `whom`.
    return myFollowers.entries.filter { it.value == whom }.map { it.key }.toList()
  }

  fun getFollowersWithoutHost(whom: ClientId) =
    getFollowers(whom).filter { it != ClientId.localId }.toList()
}
