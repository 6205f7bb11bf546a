package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.defineNestedLifetime
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.adapter.LuxGraphicsAdapter

/** A client's side of the mirrored windows: windows bound to it are painted for the client while its session lives. */
class LuxHostConnection(val session: ClientAppSession) : Disposable {
  /**
   * Nested in this service's disposal, so it ends when the service is disposed with the client's
   * session.
   */
  val lifetime: Lifetime = defineNestedLifetime()

  /**
   * The adapter lives by the lifetime passed in, not by this connection's lifetime.
   */
  fun bindAdapter(lifetime: Lifetime, adapter: LuxComponentAdapter, model: LxPanel): LuxGraphicsAdapter =
    LuxGraphicsAdapter(this, lifetime, model, adapter.window)

  override fun dispose() {}

  companion object {
    fun getInstance(session: ClientAppSession): LuxHostConnection = session.service()
  }
}
