// Stand-in for the host IDE platform's patch engine: changes for a client are pushed into the open
// session, which builds them into one patch; sessions nest.
package com.jetbrains.rd.ide.requests

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.RdPatch

class PatchEngine {
  inner class Session(val name: String) {
    private val changes = ArrayList<Any>()
    val changeScope: Session
      get() = this

    fun push(change: Any) {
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
    synchronized(sessions) { sessions.removeLastOrNull() }
  }

  fun pushChange(change: Any) = synchronized(sessions) { sessions.lastOrNull() }?.push(change)
}
