// Stand-in for the host IDE platform's registry of advanced settings: a key's value is the system property of that
// name (off, or empty, when unset; or the default a caller gives); a value's listeners hear of values set through it.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Registry {
  /**
   * An unset key gives false here; the platform throws for a key that no registry declares.
   */
  @JvmStatic
  fun `is`(key: String): Boolean = System.getProperty(key).toBoolean()

  @JvmStatic
  fun stringValue(key: String): String = System.getProperty(key) ?: ""

  private val values = ConcurrentHashMap<String, RegistryValue>()

  @JvmStatic
  fun get(key: String): RegistryValue = values.computeIfAbsent(key) { RegistryValue(it) }

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = System.getProperty(key)?.toBoolean() ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(key)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
}

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}

class RegistryValue internal constructor(val key: String) {
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asInteger(): Int = System.getProperty(key)?.toIntOrNull() ?: 0

  fun setValue(value: String) {
    System.setProperty(key, value)
    listeners.forEach { it.afterValueChanged(this) }
  }

  /** Tells [listener] of each change until [parent] is disposed. */
  fun addListener(listener: RegistryValueListener, parent: Disposable) {
    listeners += listener
    com.intellij.openapi.util.Disposer.register(parent) { listeners.remove(listener) }
  }
}
