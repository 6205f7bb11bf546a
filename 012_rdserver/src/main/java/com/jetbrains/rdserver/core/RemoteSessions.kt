package com.jetbrains.rdserver.core

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientProjectSessionImpl
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

/** A remote client's session of the application, connected through [protocol]. */
class RemoteAppSessionImpl(clientId: ClientId, type: ClientType, val protocol: IProtocol) : ClientAppSessionImpl(clientId, type)

/** A remote client's session of a project, whose models on the protocol hang off [solution]. */
class RemoteProjectSessionImpl(appSession: RemoteAppSessionImpl, project: Project, val solution: Solution)
  : ClientProjectSessionImpl(project, appSession)

/** Told when a client's project session has been set up and when its project has started for the client. */
interface RemoteClientSessionListener {
  fun projectSessionInitialized(session: ClientProjectSession, lifetime: Lifetime)

  fun projectSessionStarted(session: ClientProjectSession, solution: Solution, lifetime: Lifetime)
}

/**
 * Casts, so this throws ClassCastException for any app session that is not a RemoteAppSessionImpl.
 */
val ClientAppSession.protocol: IProtocol
  get() = (this as RemoteAppSessionImpl).protocol

/**
 * Same rule: only project sessions made as RemoteProjectSessionImpl carry a solution; any other
 * throws.
 */
val ClientProjectSession.protocolModel: Solution
  get() = (this as RemoteProjectSessionImpl).solution
