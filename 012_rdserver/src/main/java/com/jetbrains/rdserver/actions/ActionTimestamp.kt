package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId

/** Names a kind of timestamp, as the data key whose data the timestamp gives. */
class ActionTimestampKey<T : ActionTimestamp<M>, M : Any>(val name: String)

/** A client's reference to data an action needs (its model travels the protocol); [getData] resolves it on the backend. */
abstract class ActionTimestamp<M : Any>(val key: ActionTimestampKey<*, M>, val model: M) {
  /**
   * Resolved on the backend. The result is Any?, so callers match it to key.
   */
  abstract fun getData(): Any?

  companion object {
    /** The client whose action data is current. */
    fun timestampToken(): String? = ClientId.current.value
  }
}

/** The timestamps an action update refers to. */
class ActionTimestampSet(val timestamps: List<ActionTimestamp<*>>)

/** How a validator brought an outdated timestamp set up to date. */
class TimestampUpgradeResult(val upgradedSet: ActionTimestampSet)
