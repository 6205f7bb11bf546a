package com.jetbrains.thinclient.session.state

import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.split.connection.state.ConnectionStateManager
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.session.ConnectionCode
import kotlinx.coroutines.CoroutineScope

/**
 * A frontend's side of the connection's state machine ([ConnectionStateManager]): each state that the connection takes
 * goes to [onConnectionStateChanged]; a termination is published as a [ConnectionStateKind.Terminated] state.
 */
abstract class ConnectionStateHandler(scope: CoroutineScope) : ConnectionStateManager(scope) {
  /** Names the client in the log. */
  abstract fun describeClient(): String

  abstract suspend fun onConnectionStateChanged(state: ConnectionStateKind)

  override val logTag: String
    get() = describeClient()

  /**
   * Every state that is applied reaches the subclass through this call.
   */
  override suspend fun afterUpdateState(state: ConnectionStateKind) = onConnectionStateChanged(state)

  /**
   * Termination is not handled here: it is published as a state like any other.
   */
  override suspend fun terminate(exitCode: Int, message: String?) = processState(ConnectionStateKind.Terminated(exitCode, message))

  suspend fun processState(state: ConnectionStateKind) = publishState(state)

  /**
   * Reverses toExitCode: 13 gives GENERAL_ERROR, as does any code outside 0 to 14, negatives
   * included.
   */
  protected fun connectionCodeOf(exitCode: Int): ConnectionCode =
    ConnectionCode.entries.getOrElse(exitCode) { ConnectionCode.GENERAL_ERROR }

  /** The session has ended with [exitCode]: the frontend, which serves only that session, quits. */
  protected open fun onSessionClosed(exitCode: Int) = ApplicationManager.getApplication().exit(true, true, false)
}
