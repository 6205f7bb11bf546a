package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/** Keeps a converted model in step with its Swing component, while the conversion tracks the component's changes. */
object ComponentPropertiesTrackerUtil {
  /** The model is visible while the component is. */
  fun trackComponentDefaultProperties(component: JComponent, trackOptions: TrackOptions, model: BeControl, lifetime: Lifetime) {
    // The current visibility is copied even when tracking is off, so the model always starts in
    // step with the component.
    model.visible.set(component.isVisible)
    if (!trackOptions.componentChangeTrack) return
    val listener = object : ComponentAdapter() {
      override fun componentShown(e: ComponentEvent?) = model.visible.set(true)

      override fun componentHidden(e: ComponentEvent?) = model.visible.set(false)
    }
    // The listener is added only if the lifetime is still alive, and removed when it ends, so a
    // component that outlives the conversion no longer updates this model.
    lifetime.bracketIfAlive({ component.addComponentListener(listener) }, { component.removeComponentListener(listener) })
  }

  /** [handler] gets the component's client property [name] now and, while tracking, each new value. */
  fun trackComponentNamedProperty(component: JComponent, name: String, trackOptions: TrackOptions, lifetime: Lifetime, handler: (Any?) -> Unit) {
    // The current value goes to the handler first, even when it is null. While tracking, only
    // changes to this one property follow.
    handler(component.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    val listener = PropertyChangeListener { handler(it.newValue) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }, { component.removePropertyChangeListener(name, listener) })
  }
}
