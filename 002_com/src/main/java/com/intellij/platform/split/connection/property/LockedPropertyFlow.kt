package com.intellij.platform.split.connection.property

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

/** The values of a [LockedProperty] as a flow: the current one, then each change. */
internal class LockedPropertyFlow(private val property: LockedProperty) : Flow<ConnectionState> {
  override suspend fun collect(collector: FlowCollector<ConnectionState>) {
    // Each collector gets its own subscription, and awaitClose ends it when that collection stops.
    callbackFlow {
      val subscription = com.jetbrains.rd.util.lifetime.Lifetime.eternal.createNested()
      // trySend never suspends, so when the channel's buffer is full the value is dropped.
      property.advise(subscription) { trySend(it) }
      awaitClose { subscription.terminate() }
    }.collect(collector)
  }
}
