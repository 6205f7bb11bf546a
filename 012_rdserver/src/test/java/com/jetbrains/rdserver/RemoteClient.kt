package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl

/** A remote client connected to [project], as the connection layer sets one up; the test plays its side of the protocol. */
class RemoteClient(project: Project, name: String, type: ClientType) : AutoCloseable {
  /**
   * Client id and protocol are both named after the client, so clients in one test stay apart.
   */
  val appSession = RemoteAppSessionImpl(ClientId(name), type, Protocol(name))
  val projectSession = RemoteProjectSessionImpl(appSession, project, Solution(name))

  /**
   * Closing disposes the app session, which ends whatever the client's services bound to it.
   */
  override fun close() = appSession.dispose()
}
