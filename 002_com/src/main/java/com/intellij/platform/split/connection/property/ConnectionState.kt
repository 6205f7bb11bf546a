package com.intellij.platform.split.connection.property

/** The state of a connection or an endpoint: connecting, connected (then active), closed or failed. */
sealed class ConnectionState {
  /**
   * Object states print as their class name, for example "ConnectedState".
   */
  override fun toString(): String = javaClass.simpleName

  companion object {
    /** An obfuscator guard holder: false, the value under which the code does its evident work. */
    @JvmStatic
    var isActive: Boolean = false
  }
}

object ConnectingState : ConnectionState()

object ConnectedState : ConnectionState()

/** Connected and carrying traffic. */
object ActiveValue : ConnectionState()

object ClosedState : ConnectionState()

/**
 * A plain class, so two failures are never equal, even with the same error.
 */
class ConnectionFailure(val error: Throwable) : ConnectionState() {
  override fun toString(): String = "ConnectionFailure($error)"
}

/**
 * These are aliases, not extra states, so a when over the sealed class needs no further branch for
 * them.
 */
typealias ConnectedValue = ConnectedState

typealias ClosedValue = ClosedState

/** Whether a state change is taken as it comes, unchecked: off, so that transitions are checked. */
internal fun assertConnectionStateConsistency(): Boolean = false

/** Whether transitions are checked against the allowed ones. */
internal fun hasStrictConnectionStateConsistency(): Boolean = true
