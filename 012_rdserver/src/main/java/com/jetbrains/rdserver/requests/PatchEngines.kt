package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.requests.PatchEngine
import kotlinx.coroutines.CoroutineScope

/** The patch engine of a client's session. */
val ClientAppSession.engine: PatchEngine
  get() = service()

/** The same engine, in its function form. */
@JvmName("engineOf")
fun ClientAppSession.getEngine(): PatchEngine = engine

/** Where a client's patch engine runs its work. */
class BackendPatchEngineHost(val scope: CoroutineScope) {
  /**
   * One host per client session; its scope bounds that client's patch engine work.
   */
  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.service()
  }
}
