// Stand-in for the host IDE platform's client sessions: the local user's and each remote client's
// session of the application and of every open project, each with its own per-client services (those a
// plugin.xml declares with a `client` attribute).
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The local user (also the owner), a remote client that controls the host, or a remote guest. */
enum class ClientType(val isLocal: Boolean, val isOwner: Boolean) {
  LOCAL(true, true), CONTROLLER(false, true), GUEST(false, false)
}

enum class ClientKind {
  REMOTE, GUEST;

  fun matches(type: ClientType): Boolean = when (this) {
    REMOTE -> !type.isLocal
    GUEST -> !type.isOwner
  }
}

interface ClientSession : ComponentManager {
  val clientId: ClientId
  val type: ClientType
  val name: String
  val isDisposed: Boolean

  val isLocal: Boolean
    get() = type.isLocal
  val isRemote: Boolean
    get() = !type.isLocal
  val isOwner: Boolean
    get() = type.isOwner
  val isController: Boolean
    get() = type == ClientType.CONTROLLER
  val isGuest: Boolean
    get() = type == ClientType.GUEST
}

interface ClientAppSession : ClientSession {
  val projectSessions: List<ClientProjectSession>

  fun getProjectSession(project: Project): ClientProjectSession?
}

interface ClientProjectSession : ClientSession {
  val project: Project
  val appSession: ClientAppSession
}

abstract class ClientSessionImpl(final override val clientId: ClientId, final override val type: ClientType,
                                 private val registry: Map<String, host.ServiceDecl>, private val project: Project?) : ClientSession {
  private val services = ConcurrentHashMap<Class<*>, Any>()
  val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  final override var isDisposed = false
    private set

  override val name: String
    get() = clientId.value

  override fun <T> getService(serviceClass: Class<T>): T? =
    host.Host.service(services, registry, serviceClass, project, coroutineScope, this)

  /** Makes every per-client service of this session now, in [scope], rather than on first use. */
  fun preloadServices(scope: CoroutineScope) {
    for (decl in registry.values) scope.launch { getService(Class.forName(decl.interfaceName, true, decl.loader)) }
  }

  /** Ends the session: its services with a lifetime end with it. */
  open fun dispose() {
    isDisposed = true
    services.values.forEach { (it as? com.jetbrains.rd.platform.util.idea.LifetimedService)?.dispose() }
    services.values.forEach { (it as? com.intellij.openapi.Disposable)?.let(com.intellij.openapi.util.Disposer::dispose) }
    coroutineScope.cancel()
  }
}

open class ClientAppSessionImpl(clientId: ClientId, type: ClientType)
  : ClientSessionImpl(clientId, type, host.Host.clientAppServices, null), ClientAppSession {
  final override val projectSessions = CopyOnWriteArrayList<ClientProjectSession>()

  init {
    ClientSessionsManager.appSessions[clientId] = this
  }

  /**
   * For the local client, a lookup that finds no project session makes one here, and that session
   * adds itself to projectSessions; the platform's lookup makes no session, and a remote client
   * still gets null here.
   */
  override fun getProjectSession(project: Project): ClientProjectSession? =
    projectSessions.firstOrNull { it.project == project }
    ?: if (isLocal) ClientProjectSessionImpl(project, this) else null

  override fun dispose() {
    projectSessions.forEach { (it as? ClientSessionImpl)?.dispose() }
    ClientSessionsManager.appSessions.remove(clientId, this)
    super.dispose()
  }
}

open class ClientProjectSessionImpl(final override val project: Project, final override val appSession: ClientAppSession)
  : ClientSessionImpl(appSession.clientId, appSession.type, host.Host.clientProjectServices, project), ClientProjectSession {
  init {
    (appSession as ClientAppSessionImpl).projectSessions += this
  }
}

object ClientSessionsManager {
  internal val appSessions = ConcurrentHashMap<ClientId, ClientAppSession>()

  /**
   * In this stub the first lookup of the local client id makes and registers a LOCAL app session,
   * under a lock so that only one is made; the platform's lookup makes no session and gives null
   * for an id it has none for.
   */
  @JvmStatic
  fun getAppSession(clientId: ClientId): ClientAppSession? =
    appSessions[clientId] ?: if (clientId != ClientId.localId) null
                            else synchronized(this) { appSessions[clientId] ?: ClientAppSessionImpl(clientId, ClientType.LOCAL) }

  @JvmStatic
  fun getAppSessions(kind: ClientKind): List<ClientAppSession> = appSessions.values.filter { kind.matches(it.type) }

  @JvmStatic
  fun getProjectSession(project: Project, clientId: ClientId): ClientProjectSession? = getAppSession(clientId)?.getProjectSession(project)

  @JvmStatic
  fun getProjectSessions(project: Project, kind: ClientKind): List<ClientProjectSession> =
    appSessions.values.filter { kind.matches(it.type) }.mapNotNull { it.getProjectSession(project) }
}

object ClientSessionsUtil {
  @JvmStatic
  fun getCurrentSession(application: Application): ClientAppSession =
    ClientSessionsManager.getAppSession(ClientId.current) ?: error("no session of client ${ClientId.current}")

  /** Runs [action] for each session of [kind], under its client id. */
  @JvmStatic
  fun forEachSession(application: Application, kind: ClientKind, action: (ClientAppSession) -> Unit) {
    for (session in ClientSessionsManager.getAppSessions(kind)) ClientId.withClientId(session.clientId) { action(session) }
  }
}

val Application.currentSession: ClientAppSession
  get() = ClientSessionsUtil.getCurrentSession(this)
