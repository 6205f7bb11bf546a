package com.jetbrains.rdserver.lux.services

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The host side of the mirrored windows; an unattended host without a project keeps the welcome frame back. */
class LuxHostService {
  private val adapters = ConcurrentHashMap<Int, Any>()
  private val adapterIds = AtomicInteger()

  /** Registers a mirrored window's adapter while [lifetime] lives; clients refer to the window by the returned id. */
  fun register(lifetime: Lifetime, adapter: Any): Int {
    // Ids start at 1 and are never reused, so a stale id finds nothing rather than another window.
    val id = adapterIds.incrementAndGet()
    adapters[id] = adapter
    // The entry goes when the lifetime ends, and adapterById answers null from then on.
    lifetime.onTermination { adapters.remove(id) }
    return id
  }

  /** The adapter registered under [id], if it is still registered. */
  fun adapterById(id: Int): Any? = adapters[id]

  @Volatile
  var isWelcomeFrameShowingPostponed: Boolean = false
    private set

  /**
   * One-way: nothing here clears the flag once it is set.
   */
  fun postponeWelcomeFrameShowing() {
    isWelcomeFrameShowingPostponed = true
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxHostService = service()

    val instance: LuxHostService
      @JvmName("instance") get() = getInstance()
  }
}
