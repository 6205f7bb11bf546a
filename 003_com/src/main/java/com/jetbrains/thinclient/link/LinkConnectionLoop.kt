package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.ConnectionState
import com.jetbrains.thinclient.session.ClientSession
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** What a link asks of the client's connection. */
sealed interface LinkEvent

/** A connection's user and address. */
class ConnectionFlowArguments(val userName: String, val uri: URI)

/** Runs the connections that links ask for, one at a time, until the loop is terminated. */
class LinkConnectionLoop(val userName: String) {
  /** A running connection: where it goes now, and its job. */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionState>, val job: Job)

  /** Ends the running connection. */
  data object Disconnect : LinkEvent

  /** Connects to [url], or moves the running connection there. */
  data class NewConnection(val url: URI) : LinkEvent

  /**
   * Unlimited and never closed, so send never suspends or drops; events queue until the tracker
   * collects them, even before the loop starts.
   */
  private val events = Channel<LinkEvent>(Channel.UNLIMITED)
  private val terminated = CompletableDeferred<Unit>()

  fun send(event: LinkEvent) {
    events.trySend(event)
  }

  fun terminate() {
    // Completing a second time has no effect, so terminating twice is harmless.
    terminated.complete(Unit)
  }

  /** Handles the links' events until [terminate]; the connections run in [scope]. */
  suspend fun runConnectionTrackerLoop(scope: CoroutineScope) {
    val lastConnection = Ref.ObjectRef<ConnectionProcess?>()
    val lastLink = Ref.ObjectRef<URI?>()
    coroutineScope {
      val tracking = launch { events.receiveAsFlow().collect(TrackerCollector(lastConnection, lastLink, this@LinkConnectionLoop, scope)) }
      // Suspends until terminate. A terminate that came first returns at once, possibly before any
      // event is handled.
      terminated.await()
      tracking.cancel()
    }
    // The job runs in the caller's scope, so it outlives coroutineScope and is cancelled here,
    // after tracking stops.
    lastConnection.element?.job?.cancel()
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

/** Runs a session to the backend and follows where its link moves it. */
internal suspend fun runConnection(loop: LinkConnectionLoop, urlFlow: MutableStateFlow<ConnectionState>, session: ClientSession) {
  // The session connects first; only then does it follow urlFlow as the loop's user.
  session.connect()
  session.connectAs(urlFlow, loop.userName)
}
