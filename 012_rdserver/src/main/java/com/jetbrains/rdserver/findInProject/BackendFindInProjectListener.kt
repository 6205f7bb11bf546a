/*
 * Runs a project search for each session the client starts, for as long as the service lifetime
 * lasts. Each usage found is fired to the client. The session's finished flag is set once the
 * search stops for any reason. A volatile guard token in the companion can be read and replaced
 * from any thread.
 */
package com.jetbrains.rdserver.findInProject

import com.intellij.codeWithMe.asContextElement
import com.intellij.find.FindModel
import com.intellij.find.impl.FindInProjectUtil
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.codeWithMe.model.RdFindUsage
import com.jetbrains.codeWithMe.model.findInProjectModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Runs the finds in project that a client starts, and sends it the usages found. */
class BackendFindInProjectListener(private val session: ClientProjectSession, private val scope: CoroutineScope) : LifetimedService() {
  init {
    session.protocolModel.findInProjectModel.startSession.advise(serviceLifetime) { findSession ->
      scope.launch {
        // The find model is built from only the search string and the case flag the client sent.
        scheduleFindUsagesInSession(session, serviceLifetime, FindModel(findSession.stringToFind, findSession.isCaseSensitive), findSession)
      }
    }
  }

  fun scheduleFindUsages(lifetime: Lifetime, session: ClientProjectSession, findModel: FindModel, findSession: RdFindInProjectSession) {
    // The search runs on the IO dispatcher under the client's id, so the work is tied to that
    // client.
    val search = scope.launch(Dispatchers.IO + session.clientId.asContextElement()) {
      try {
        FindInProjectUtil.findUsages(findModel, session.project) { usage ->
          findSession.usages.fire(RdFindUsage(usage.path, usage.line, usage.column, usage.lineText))
          // The callback returns the lifetime's state after each usage, so the search goes on only
          // while the lifetime is alive.
          lifetime.isAlive
        }
      }
      finally {
        // This is in a finally block, so the client sees the session finish even when the search
        // fails or is cancelled.
        findSession.finished.value = true
      }
    }
    // Ending the lifetime cancels the search coroutine, together with the per-usage check above.
    lifetime.onTermination { search.cancel() }
  }

  companion object {
    /**
     * Volatile, so a token written on one thread is seen by readers on others.
     */
    @Volatile
    private var token: String? = ""

    /** Present while finds may be scheduled. */
    fun guardToken(): String? = token

    fun updateGuardToken(value: String) {
      token = value
    }
  }
}
