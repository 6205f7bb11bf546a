package com.jetbrains.thinclient.lux.swing

import javax.swing.JPanel

/** A Swing panel that shows a remote panel, by its lux id. */
open class LuxFrontendPanel(val luxId: String) : JPanel(null) {
  /** Told of each signal that a panel's model receives from the host or sends to it. */
  interface LuxComponentSignalListener {
    /**
     * For signals from the host; signalSent covers those the panel's model sends.
     */
    fun signalReceived(signalName: String, value: Any?)

    fun signalSent(signalName: String, value: Any?)
  }
}
