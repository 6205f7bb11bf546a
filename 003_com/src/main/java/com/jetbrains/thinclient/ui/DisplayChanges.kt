/*
 * Hooks a callback to the graphics environment's display-change events and ties its removal to an
 * rd lifetime; a second function takes the lifetime as an argument for Java callers.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import sun.java2d.SunGraphicsEnvironment
import java.awt.GraphicsEnvironment

/** Runs [listener] on each change of the displays (their number, sizes or scales) while this lifetime lasts. */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  // Only a SunGraphicsEnvironment can take display-change listeners; with any other environment
  // nothing is registered and the callback never runs.
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment() as? SunGraphicsEnvironment ?: return
  val displayListener = object : sun.awt.DisplayChangedListener {
    override fun displayChanged() = listener()

    override fun paletteChanged() {}
  }
  environment.addDisplayChangedListener(displayListener)
  // Removing the listener on termination stops callbacks once the lifetime has ended.
  onTermination { environment.removeDisplayChangedListener(displayListener) }
}

@JvmName("addDisplayChangeListenerOf")
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) = lifetime.addDisplayChangeListener(listener)
