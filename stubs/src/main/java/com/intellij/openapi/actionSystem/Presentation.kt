// Stand-in for the host IDE platform's presentation of an action: text, description, enabled and
// visible state and client properties; a change of any of them is told to its property listeners
// (until a listener is removed).
package com.intellij.openapi.actionSystem

import com.intellij.openapi.util.Key
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import java.util.concurrent.ConcurrentHashMap
import javax.swing.Icon

class Presentation(text: String? = null) {
  private val changes = PropertyChangeSupport(this)
  private val clientProperties = ConcurrentHashMap<Key<*>, Any>()

  var text: String? = text
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange(PROP_TEXT, old, value)
    }
  var description: String? = null
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange(PROP_DESCRIPTION, old, value)
    }
  var isEnabled: Boolean = true
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange("enabled", old, value)
    }
  var isVisible: Boolean = true
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange("visible", old, value)
    }

  /**
   * Setting the icon tells no listener here; the platform fires PROP_ICON.
   */
  var icon: Icon? = null

  var isEnabledAndVisible: Boolean
    get() = isEnabled && isVisible
    set(value) {
      isEnabled = value
      isVisible = value
    }

  fun addPropertyChangeListener(listener: PropertyChangeListener) = changes.addPropertyChangeListener(listener)

  fun removePropertyChangeListener(listener: PropertyChangeListener) = changes.removePropertyChangeListener(listener)

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: Key<T>): T? = clientProperties[key] as T?

  /** Sets a client property; its listeners hear of it under the key's name. */
  fun <T> putClientProperty(key: Key<T>, value: T?) {
    val old = if (value == null) clientProperties.remove(key) else clientProperties.put(key, value)
    changes.firePropertyChange(key.toString(), old, value)
  }

  companion object {
    const val PROP_TEXT = "text"
    const val PROP_DESCRIPTION = "description"
    const val PROP_ICON = "icon"
  }
}
