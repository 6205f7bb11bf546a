package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import org.ice4j.message.Message

/**
 * Stores the lifetime reported in the response via [TurnClient.updateAllocationLifetime] and returns the response unchanged.
 */
internal class RefreshWithNonceRequest(private val turnClient: TurnClient) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    val lifetime = TurnAttributeCollector.getLifetime(message)
    turnClient.updateAllocationLifetime(lifetime)

    return message
  }
}
