/*
 * Suspends until the already-created response future completes and returns its message. The scope
 * argument is not used, and a failed future rethrows its failure.
 */
package com.intellij.platform.split.connection.network.turn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import org.ice4j.message.Message
import java.util.concurrent.CompletableFuture

internal class SendRequestResponse(private val responseFuture: CompletableFuture<Message>) : suspend (CoroutineScope) -> Message {
  override suspend fun invoke(scope: CoroutineScope): Message {
    return responseFuture.await()
  }
}
