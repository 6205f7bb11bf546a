// Stand-in for the thin client's sessions with the backend: the application's session (one a connection, opened by the
// connection layer over its protocol) and its sessions of the open projects, each with the project's model on the
// protocol. Without a wire, the backend's side of a model is the same object.
package com.jetbrains.rdclient.client

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution
import java.util.concurrent.ConcurrentHashMap

class FrontendAppSession(val protocol: IProtocol) : Disposable {
  internal val projectSessions = ConcurrentHashMap<Project, FrontendProjectSession>()
  internal val services = ConcurrentHashMap<Class<*>, Any>()

  @Volatile
  var isDisposed = false
    private set

  init {
    current = this
  }

  override fun dispose() {
    isDisposed = true
    synchronized(FrontendAppSession) { if (current === this) current = null }
  }

  /** A per-session service, made on first use. */
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> service(type: Class<T>, create: (FrontendAppSession) -> T): T = services.computeIfAbsent(type) { create(this) } as T

  companion object {
    @Volatile
    internal var current: FrontendAppSession? = null
  }
}

class FrontendProjectSession(val appSession: FrontendAppSession, val project: Project, val solution: Solution) {
  init {
    appSession.projectSessions[project] = this
  }
}

@Suppress("UnusedReceiverParameter")
fun getFrontendSessionOrNull(application: Application): FrontendAppSession? = FrontendAppSession.current

val Project.frontendProjectSession: FrontendProjectSession
  get() = FrontendAppSession.current?.projectSessions?.get(this) ?: error("project $basePath has no session with a backend")

/** The project's model on the protocol. */
val FrontendProjectSession.protocolModel: Solution
  get() = solution
