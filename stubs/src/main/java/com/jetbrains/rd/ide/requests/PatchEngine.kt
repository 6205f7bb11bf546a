// Stand-in for the host IDE platform's patch engine: changes for a client are pushed into the open
// session, which builds them into one patch; sessions nest.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.ChangeReason
import com.jetbrains.rd.ide.model.RdPatch
import kotlinx.coroutines.CompletableDeferred

/** A patch engine as its callers see it: the session open now, if any. */
interface RdPatchEngine {
  val currentSession: PatchEngine.Session?
}

class PatchEngine : RdPatchEngine {
  inner class Session(val name: String) {
    private val completed = CompletableDeferred<Unit>()

    /** Waits until the session is closed. */
    suspend fun awaitCompleted() = completed.await()

    internal fun complete() = completed.complete(Unit)

    private val changes = ArrayList<Any>()
    val changeScope: Session
      get() = this

    fun pushChange(change: Any) {
      changes += change
    }

    fun buildPatchAndClear(): RdPatch = RdPatch(changes.toList()).also { changes.clear() }
  }

  inner class SessionToken(val session: Session) : AutoCloseable {
    override fun close() = closeCurrentSession(session.name)
  }

  private val sessions = ArrayDeque<Session>()

  val hasActivePatch: Boolean
    get() = synchronized(sessions) { sessions.isNotEmpty() }

  fun softAssertThereIsNoActivePatch(reason: String) {
    if (hasActivePatch) Logger.getInstance(PatchEngine::class.java).error("$reason: a patch is already open")
  }

  fun openAccumulatingSession(allowNested: Boolean, name: String): SessionToken =
    synchronized(sessions) { SessionToken(Session(name).also { sessions.addLast(it) }) }

  fun closeCurrentSession(reason: String) {
    synchronized(sessions) { sessions.removeLastOrNull() }?.complete()
  }

  override val currentSession: Session?
    get() = synchronized(sessions) { sessions.lastOrNull() }

  /** Where changes go now: the open session. */
  val currentChangeScope: Session
    get() = currentSession ?: error("no patch session is open")

  /** Opens a session for a client's command, [reason] telling why. */
  fun openAccumulatingSession(allowNested: Boolean, name: String, reason: ChangeReason, commandClass: Class<*>?,
                              session: ClientAppSession): SessionToken = openAccumulatingSession(allowNested, name)
}
