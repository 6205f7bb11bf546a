package com.jetbrains.rdserver.findInProject

import com.intellij.codeWithMe.asContextElement
import com.intellij.find.FindModel
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.actions.ActionTimestamp
import kotlinx.coroutines.withContext

internal suspend fun BackendFindInProjectListener.scheduleFindUsagesInSession(
  session: ClientProjectSession,
  sessionLifetime: Lifetime,
  findModel: FindModel,
  findInProjectSession: RdFindInProjectSession,
): Unit {
  // Without a guard token nothing is scheduled
  if (BackendFindInProjectListener.guardToken() == null) return
  withContext(session.clientId.asContextElement()) {
    // Queried for its side effects only; the result does not change the flow
    BackendFindInProjectListener.guardToken()
    scheduleFindUsages(sessionLifetime, session, findModel, findInProjectSession)
    if (ActionTimestamp.timestampToken() != null)
      BackendFindInProjectListener.updateGuardToken("")
  }
}
