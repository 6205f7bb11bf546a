package com.jetbrains.rdserver.startup

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import kotlinx.coroutines.CoroutineScope

/** The first step of a client's project session: its listener sets it up. */
class InitProjectSessionTask(private val listener: RemoteClientSessionListener, private val lifetime: Lifetime,
                             private val projectSession: ClientProjectSession) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs the listener's set-up under the lifetime the task was built with, not the coroutine scope
   * it is invoked with.
   */
  override suspend fun invoke(scope: CoroutineScope) = listener.projectSessionInitialized(projectSession, lifetime)
}

/** Once messages flow: the project's models have reached the client. */
class DeliverMessagesTask(private val solution: Solution) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // This flag tells the client the project's models are in. Nothing here sets it back to false.
    solution.isLoaded.value = true
  }
}

/** The last step: the project has started for the client. */
class ProjectStartupTask(private val listener: RemoteClientSessionListener, private val lifetime: Lifetime,
                         private val projectSession: ClientProjectSession, private val solution: Solution) : suspend (CoroutineScope) -> Unit {
  /**
   * The listener gets the solution as well as the session, both under the task's own lifetime.
   */
  override suspend fun invoke(scope: CoroutineScope) = listener.projectSessionStarted(projectSession, solution, lifetime)
}
