/*
 * Reports a guest's connection and disconnection for one client project session to two places: an
 * event log sink taken from the join link data, and the lifecycle usage logger. startJoinSession
 * must run first, because it caches the connection holder, its allocation result, the session ID
 * and the sink in fields that reportConnectionStatus and the background reporters read later. Each
 * report runs in a coroutine: it sends to the sink through withExponentialRetry, then logs the
 * usage event, and failures there are logged as warnings instead of thrown. Log messages come from
 * a companion string table that decode fills lazily, and the companion also keeps a join counter
 * shared by all instances.
 */
package com.intellij.cwm.guest.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.backend.eventlog.ClientMonikers
import com.intellij.cwm.backend.eventlog.EventLogSink
import com.intellij.cwm.backend.session.ProjectServiceLocator
import com.intellij.cwm.backend.session.join.JoinState
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.property.ConnectedState
import com.intellij.platform.split.connection.api.ConnectionHolder
import com.intellij.platform.split.connection.state.allocation.result.AllocationResult
import com.intellij.platform.split.connection.state.identity.IdentifiedConnectionHolder
import com.jetbrains.codeWithMe.identity.WebConnectionIdentity
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.ConnectionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Notifies the event log sink and the usage statistics when a guest connects to the project,
 * and reports when it has disconnected.
 */
class GuestConnectionService(
  private val clientSession: ClientProjectSession,
  private val scope: CoroutineScope,
) : LifetimedService() {

  /**
   * Set by startJoinSession. reportConnectionStatus dereferences it with !!, so reporting before a
   * join throws.
   */
  private var connectionHandle: ConnectionHolder? = null
  /**
   * Allocation result read from the holder at join time. logGuestConnected needs it non-null, and
   * notifyClientDisconnected logs an error and skips the report when it is null.
   */
  var connectionInfo: AllocationResult? = null
  /**
   * Set when the service is constructed, not when startJoinSession runs, so the reported duration
   * counts from construction.
   */
  private var connectedAtMillis: Long = System.currentTimeMillis()
  /**
   * Session ID captured at join. reportConnectionStatus will not report anything while it is null.
   */
  private var currentSessionId: String? = null
  /**
   * Destination for connect and disconnect events. When it is null, both notify methods return
   * without sending.
   */
  private var eventSink: EventLogSink? = null

  /**
   * Caches the holder, allocation result, session ID and sink before launching the connect report,
   * so the coroutine finds those fields already set.
   */
  fun startJoinSession() {
    val connectionManager = ProjectServiceLocator.getInstance(clientSession.project).getConnectionManager()

    connectionHandle = (connectionManager.getConnections()
      .getConnection(clientSession.clientId)
      .getChannel()
      .getConnectionHolder())

    connectionInfo = connectionHandle?.getAllocationResult()

    // store session ID for reporting connection
    val backendJoinLinkManager = BackendJoinLinkManager.getInstance(clientSession.project)
    currentSessionId = backendJoinLinkManager.currentSessionId

    eventSink = backendJoinLinkManager.joinLinkData
      ?.getEventLogSinkProvider()
      ?.getSink()

    // A missing sink counts as an error only outside source runs and integration tests. The join
    // continues either way, and the later notify call skips sending.
    if (eventSink == null && !PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
      LOG.error(decode(174716310 - 16895, -174716310 - -20754, 108602717753972L.toInt()))
    }

    // Runs on the IO dispatcher, with the sink notification first and the usage event second. Each
    // step catches its own failures, so a failing sink does not stop the usage event.
    scope.launch(Dispatchers.IO) {
      notifyClientConnected(connectionManager)
      logGuestConnected()
    }

    // Increments the shared companion counter only when JoinState reports no active join. For
    // example, it goes from 0 to 1, after which getRetryFlag returns 0 instead of 99.
    if (!JoinState.isActive()) {
      setCounterValue(getCounterValue() + 1)
    }
  }

  /**
   * Reports the disconnection of the guest to the event log sink and the usage statistics.
   */
  fun reportConnectionStatus() {
    // One key is shared by the three decode calls below.
    val stringKey = 33386614761999L.toInt()
    val connectionManager = ProjectServiceLocator.getInstance(clientSession.project).getConnectionManager()

    // The reason depends only on whether the holder's current state is ConnectedState; any other
    // state picks the second message.
    val disconnectReason: String = when (connectionHandle!!.getState().value) {
      is ConnectedState -> decode(1833931440 + 47421, 1833931440 + 52779, stringKey)
      else -> decode(1833931440 + 47418, 1833931440 + 47293, stringKey)
    }

    // Duration, guest count, user and session ID are read before launching, so the background job
    // reports values as of this call.
    val clientConnectionDuration = System.currentTimeMillis() - connectedAtMillis
    val currentGuests = clientSession.project.service<GuestCounterService>().getGuestCount()
    val guestUser = FollowMeManager.getInstance(clientSession.project).getUser(clientSession.clientId)
    val sessionId = currentSessionId

    // Without a session ID, neither destination is notified: the error is logged and the method
    // returns.
    if (sessionId == null) {
      LOG.error(decode(1833931440 + 47419, -1833931440 - 39044, stringKey))
      return
    }

    // Sink notification runs before the usage event, in a child background coroutine of scope.
    scope.launchChildBackground {
      notifyClientDisconnected(connectionManager, clientConnectionDuration, disconnectReason)
      logGuestDisconnected(clientConnectionDuration, currentGuests, guestUser, sessionId)
    }
  }

  private fun logGuestConnected() {
    try {
      // The number of guest sessions the session manager reports when this runs is sent as the
      // local guest number.
      val localGuests = ClientSessionsManager.getProjectSessions(clientSession.project, ClientKind.GUEST).size

      val cwmClientPermissionModel = CwmSharedPermissionManager.getInstance(clientSession.project).getClientPermissionModel(clientSession)
      // Re-reads the session ID instead of using currentSessionId. A null here throws inside the
      // try, so the event is dropped with only a warning.
      val sessionId = BackendJoinLinkManager.getInstance(clientSession.project).currentSessionId!!

      // Transport comes from the cached allocation result; frontendLess reflects whether the app
      // runs as a remote development host.
      CodeWithMeLifecycleLogger.onCwmGuestConnected(
        hostSessionId = sessionId,
        guestClientId = clientSession.clientId,
        localGuestNumber = localGuests,
        permissionStatisticsData = cwmClientPermissionModel.toStatisticsData(),
        transport = connectionInfo!!.getTransportType(),
        frontendLess = AppMode.isRemoteDevHost()
      )
    } catch (t: Throwable) { LOG.warn(decode(1614782400 - 3329, 1614782400 + 351, 48281342178130L.toInt()) + t.message, t) }
  }

  private fun logGuestDisconnected(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionId: String,
  ) {
    try {
      // Integer division truncates: 150,000 ms gives 150 s, then 2 minutes. Anything under 60,000
      // ms reports 0.
      val durationInMinutes = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      // guestStillConnected receives the guest count read when reportConnectionStatus ran, and the
      // client ID is rebuilt from the user model rather than taken from clientSession.
      CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        hostSessionId = sessionId,
        guestClientId = ClientId(user.userId.clientIdValue),
        guestStillConnected = currentGuests,
        connectionDurationInMinutes = durationInMinutes,
      )
    } catch (t: Throwable) { LOG.warn(decode(890882790 - 63838, -890751720 - 51916, 133411164958820L.toInt()) + t.message, t) }
  }

  /**
   * Fetches the connection from the manager again instead of using the cached fields. The moniker
   * and user subject are extracted only when the holder carries a WebConnectionIdentity; otherwise
   * both are sent as null.
   */
  private suspend fun notifyClientConnected(connectionManager: ConnectionManager) {
    val stringKey = 91410641215109L.toInt()
    @Suppress("TestOnlyProblems")
    try {
      val connection = connectionManager
        .getConnections()
        .getConnection(clientSession.clientId)

      val connectionHolder = connection.getChannel().getConnectionHolder()

      val connectionDetails = connectionHolder.getAllocationResult()
      // Without an allocation result there is no transport or install ID to send, so an error is
      // logged and nothing is sent.
      if (connectionDetails == null) {
        LOG.error(decode(852217140 + 29241, 852217140 + 40496, stringKey))
        return
      }

      // Both casts use as?, so a plain holder or a non-web identity yields null moniker and
      // subject instead of throwing.
      val holder = connectionHolder as? IdentifiedConnectionHolder
      val identity = holder?.getIdentity()?.getValue() as? WebConnectionIdentity
      val clientMoniker = identity?.let { ClientMonikers.monikerOf(it) }
      val userSubject = identity?.getUserSubject()

      notifyGuestConnected(connectionDetails.getTransportType(), connectionManager.getClientInfo(connectionDetails).getAnonymizedInstallId(), clientMoniker, userSubject)
    }
    catch (t: Throwable) {
      LOG.warn(decode(852217140 + 29242, 852217140 + 44177, stringKey) + t.message, t)
    }
  }

  /**
   * Unlike the connect path, this uses the holder and allocation result cached at join time. The
   * manager is used only to resolve the client's anonymized install ID.
   */
  private suspend fun notifyClientDisconnected(
    connectionManager: ConnectionManager,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
  ) {
    val stringKey = 29097005631682L.toInt()
    @Suppress("TestOnlyProblems")
    try {
      val connectionDetails = connectionInfo
      if (connectionDetails == null) {
        LOG.error(decode(-1397861550 + 54739, 1397730480 + 56255, stringKey))
        return
      }

      val holder = connectionHandle as? IdentifiedConnectionHolder
      val identity = holder?.getIdentity()?.getValue() as? WebConnectionIdentity
      val clientMoniker = identity?.let { ClientMonikers.monikerOf(it) }
      val userSubject = identity?.getUserSubject()

      notifyGuestDisconnected(
        transportType = connectionDetails.getTransportType(),
        clientAnonymizedInstallId = connectionManager.getClientInfo(connectionDetails).getAnonymizedInstallId(),
        clientConnectionDurationInMillis = clientConnectionDurationInMillis,
        disconnectedClientMoniker = clientMoniker,
        disconnectReason = disconnectReason,
        disconnectedUserSubject = userSubject
      )
    }
    catch (t: Throwable) {
      LOG.warn(decode(-1397861550 + 54738, -1397861550 + 53868, stringKey) + t.message, t)
    }
  }

  /**
   * Sends the connect event through withExponentialRetry with arguments 2.0 and 3; the transport
   * is sent in its toString form.
   */
  private suspend fun notifyGuestConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    // Same rule as in startJoinSession: a missing sink is an error only outside source runs and
    // integration tests, and no event is sent.
    if (eventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest())
      {
        LOG.error(decode(304868820 - 45244, -304868820 + 41835, 22441508953335L.toInt()))
      }

      return
    }

    withExponentialRetry(2.0, 3) {
      // The !! relies on eventSink keeping its value after the null check; only startJoinSession
      // assigns it.
      eventSink!!.sendConnected(toEventLogTransport(transportType), clientAnonymizedInstallId, connectedClientMoniker, connectedUserSubject)
    }
  }

  /**
   * Mirrors the connect path, adding the connection duration in milliseconds and the reason chosen
   * in reportConnectionStatus.
   */
  private suspend fun notifyGuestDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?,
  ) {
    if (eventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest())
      {
        LOG.error(decode(-911067570 - 24858, -911067570 - 22506, 57448571450586L.toInt()))
      }

      return
    }

    withExponentialRetry(2.0, 3) {
      eventSink!!.sendDisconnected(
        toEventLogTransport(transportType),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }
  companion object {
    private val LOG: Logger = logger<GuestConnectionService>()

    /**
     * Lives in the companion, so it is shared by every instance of the service rather than kept
     * per project. startJoinSession increments it and getRetryFlag reads it.
     */
    private var counter: Int = 0

    @JvmStatic
    fun setCounterValue(value: Int) {
      counter = value
    }

    @JvmStatic
    fun getCounterValue(): Int {
      return counter
    }

    @JvmStatic
    fun getRetryFlag(): Int {
      // Returns 99 until the first counted join and 0 afterwards; for example, counter 0 gives 99
      // and counter 2 gives 0.
      return if (getCounterValue() == 0) 99 else 0
    }

    private fun toEventLogTransport(transportType: TransportType) = transportType.toString()

    // Per-position masks applied to every chunk of the packed string table.
    private val CHUNK_MASK = intArrayOf(62, 114, 17, 65, 44, 81, 87)

    // Start offsets for the two alternating keys, chosen by the first char of an entry.
    private val SHIFT_TABLE = intArrayOf(
      223, 27, 55, 28, 249, 62, 95, 23, 175, 251,
      22, 236, 208, 100, 159, 125, 73, 86, 15, 247,
      36, 46, 147, 128, 54, 112, 63, 235, 17, 97,
      248, 209, 244, 127, 39, 192, 41, 154, 103, 131,
      226, 227, 11, 70, 7, 203, 10, 87, 33, 30,
      66, 231, 148, 168, 149, 254, 79, 183, 117, 255,
      6, 81, 253, 153, 237, 157, 50, 98, 130, 222,
      188, 144, 116, 216, 189, 224, 134, 196, 108, 114,
      138, 161, 219, 198, 185, 202, 180, 173, 145, 177,
      186, 167, 194, 163, 76, 31, 124, 32, 182, 143,
      75, 110, 206, 240, 68, 215, 65, 84, 24, 140,
      16, 20, 212, 106, 242, 151, 21, 169, 126, 99,
      94, 49, 243, 90, 234, 221, 72, 141, 178, 91,
      122, 44, 139, 85, 172, 109, 88, 133, 142, 239,
      4, 164, 48, 121, 64, 60, 25, 245, 155, 38,
      190, 96, 132, 93, 246, 135, 230, 89, 80, 156,
      174, 166, 56, 210, 250, 120, 191, 225, 67, 165,
      104, 162, 42, 199, 14, 195, 129, 37, 146, 51,
      58, 77, 26, 158, 59, 218, 170, 2, 200, 204,
      12, 228, 179, 211, 252, 214, 13, 233, 47, 229,
      118, 92, 53, 113, 102, 43, 3, 71, 101, 83,
      115, 176, 35, 8, 184, 111, 61, 34, 241, 220,
      123, 187, 82, 69, 45, 160, 29, 137, 1, 217,
      105, 78, 205, 213, 52, 19, 5, 207, 107, 119,
      232, 152, 201, 0, 57, 136, 181, 9, 74, 171,
      197, 193, 238, 150, 18, 40,
    )

    /**
     * Filled once when the companion initializes; decode reads entries from it by slot.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Decoded text per slot, so each slot is decoded at most once and later calls return the
     * cached string.
     */
    private val decodedStrings = arrayOfNulls<String>(17)

    /**
     * Fills the 17 slots from two segments, with the second starting at the count the first
     * returns. Each segment uses its own first-chunk length and key.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      val count = unpackSegment("", 14, 98, strings, 0)
      unpackSegment("", 71, 46, strings, count)
      return strings
    }

    // Each segment is a sequence of chunks, every chunk after the first prefixed by its length.
    private fun unpackSegment(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with the segment key XOR the mask at its index modulo 7, so the
          // mask pattern repeats every 7 chars and restarts with each chunk.
          chars[i] = (chars[i].code xor (key xor CHUNK_MASK[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += chunkLength
        // Stops once position reaches the end and returns the next free slot, so a following
        // segment continues from there.
        if (position >= packed.length) return count
        // The char after a chunk is read as the next chunk's length, so each length is a single
        // char code.
        chunkLength = packed[position].code
        position++
      }
    }

    private fun decode(id: Int, seed: Int, key: Int): String {
      // The slot is id XOR key XOR 0x61e1 kept to 16 bits. It must land in 0..16, and the slot
      // must hold an entry, or the lookup throws.
      val slot = (id xor key xor 0x61e1) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded char's low byte selects the shift, so one seed and key pair gives
        // different starting keys for different entries.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even positions start from the low byte of seed XOR key, and odd positions from the next
        // byte, each minus shift and wrapped into 0..255. For example, a low byte of 10 with shift
        // 200 gives -190, which wraps to 66.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3, then mixes in the just-decoded char, so each key
            // depends on every earlier char of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
