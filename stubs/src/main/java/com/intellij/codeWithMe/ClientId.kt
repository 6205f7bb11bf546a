// Stand-in for the host IDE platform's client id: which client (the local user or a remote one) the
// current code works for, carried by the thread and by coroutine contexts.
package com.intellij.codeWithMe

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    private val currentId = ThreadLocal<ClientId?>()

    @JvmStatic
    val current: ClientId
      get() = currentId.get() ?: localId

    fun <T> withClientId(clientId: ClientId, action: () -> T): T {
      val old = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(old)
      }
    }

    @JvmStatic
    val isCurrentlyUnderLocalId: Boolean
      get() = current == localId

    /** The current client id as a coroutine context element. */
    @JvmStatic
    fun coroutineContext(): CoroutineContext = current.asContextElement()

    internal fun swap(clientId: ClientId?): ClientId? = currentId.get().also { currentId.set(clientId) }
  }
}

private class ClientIdElement(val clientId: ClientId) : AbstractCoroutineContextElement(Key), ThreadContextElement<ClientId?> {
  companion object Key : CoroutineContext.Key<ClientIdElement>

  override fun updateThreadContext(context: CoroutineContext): ClientId? = ClientId.swap(clientId)

  override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) {
    ClientId.swap(oldState)
  }
}

fun ClientId.asContextElement(): CoroutineContext = ClientIdElement(this)
