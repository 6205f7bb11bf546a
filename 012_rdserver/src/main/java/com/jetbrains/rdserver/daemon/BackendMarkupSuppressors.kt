package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Holds back sending markup to a client while any lifetime that suppresses it is alive. */
class MarkupSuppressor {
  private val reasons = ConcurrentHashMap<Any, String>()

  val isSuppressed: Boolean
    get() = reasons.isNotEmpty()

  fun suppress(lifetime: Lifetime, reason: String) {
    // A fresh token per call, so two suppressions with the same reason count apart and each
    // lifetime removes only its own entry.
    val token = Any()
    reasons[token] = reason
    // If the lifetime has already ended, no callback is registered, so the entry is removed at
    // once.
    if (!lifetime.onTerminationIfAlive { reasons.remove(token) }) reasons.remove(token)
  }
}

/** A client's markup suppressors: [globalSuppressor] holds back the markup of every document. */
class BackendMarkupSuppressors {
  val globalSuppressor = MarkupSuppressor()

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.service()
  }
}
