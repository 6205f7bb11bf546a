package com.intellij.platform.split.connection.keepalive

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/** The wires seen lately; while its lifetime lasts, a sweep drops every wire not seen within the maximum age. */
class WireEntryRegistry(private val lifetime: Lifetime, private val maxAge: Duration) {
  /**
   * Maps each wire to the System.nanoTime() of its last touch.
   */
  private val lastSeen = ConcurrentHashMap<Any, Long>()

  init {
    lifetime.coroutineScope.launch { KeepAliveLambda(this@WireEntryRegistry)(this) }
  }

  /**
   * A live view of the keys, not a copy. It reflects later touches and sweeps.
   */
  val entries: Set<Any>
    get() = lastSeen.keys

  /** Records that [wire] was seen now. */
  fun touch(wire: Any) {
    // A repeat touch overwrites the time, so the wire's age starts again.
    lastSeen[wire] = System.nanoTime()
  }

  fun getLifetimeOf(): Lifetime = lifetime

  fun getMaxAgeOf(): Duration = maxAge

  /** Drops the stale entries every half [maxAge] while [lifetime] lasts. */
  suspend fun runStaleLoop(lifetime: Lifetime, maxAge: Duration) {
    while (lifetime.isAlive) {
      val now = System.nanoTime()
      // Ages are taken as differences of nanoTime values, which stay correct even if the counter
      // wraps.
      lastSeen.entries.removeIf { (now - it.value).nanoseconds > maxAge }
      // Sweeping every half maxAge drops an entry between maxAge and 1.5×maxAge after its last
      // touch. With 10 s, that is 10 to 15 s.
      delay(maxAge / 2)
    }
  }

  companion object {
    /** An obfuscator guard holder: null, the value under which the sweep runs. */
    fun getServices(): Array<Any>? = null
  }
}
