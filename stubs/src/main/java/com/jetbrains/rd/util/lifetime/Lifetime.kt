// Stand-in for the rd framework's lifetime: how long a subscription lasts; the eternal one never ends.
// A nested one ends with its parent; on its end its termination actions run, the latest first.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class Lifetime {
  companion object {
    @JvmStatic
    val eternal: Lifetime = Lifetime()

    /** Runs [block] with a new lifetime that ends when it returns or throws. */
    inline fun <T> using(block: (LifetimeDefinition) -> T): T {
      val definition = LifetimeDefinition()
      try {
        return block(definition)
      }
      finally {
        definition.terminate()
      }
    }
  }

  private val terminationActions = ArrayList<() -> Unit>()

  @Volatile
  private var alive = true

  val isAlive: Boolean
    get() = alive

  /** A scope whose coroutines are cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope -> onTermination { scope.cancel() } }
  }

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  fun onTermination(action: () -> Unit) {
    if (!onTerminationIfAlive(action)) action()
  }

  fun onTerminationIfAlive(action: () -> Unit): Boolean = synchronized(terminationActions) {
    if (alive && this !== eternal) terminationActions += action
    alive
  }

  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    return opening().also { onTermination(terminationAction) }
  }

  /** Opens something for this lifetime and closes it when the lifetime ends; throws if it has ended already. */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T =
    bracketIfAlive(opening, terminationAction) ?: throw kotlinx.coroutines.CancellationException("the lifetime has ended")

  /**
   * This only checks isAlive, so the lifetime can end while the action runs, unlike rd, where
   * ending a lifetime waits for a running executeIfAlive.
   */
  fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

  protected fun terminateLifetime() {
    val actions = synchronized(terminationActions) {
      if (!alive) return
      alive = false
      terminationActions.toList().asReversed().also { terminationActions.clear() }
    }
    actions.forEach { runCatching(it) }
  }
}

val Lifetime.isNotAlive: Boolean
  get() = !isAlive

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.isAlive: Boolean
  get() = isAlive
