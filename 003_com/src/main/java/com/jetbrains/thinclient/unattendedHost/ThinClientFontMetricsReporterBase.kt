package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Tells the host how the frontend's fonts measure, so that the host lays out text as the frontend draws it (an application service). */
interface ThinClientFontMetricsReporterBase {
  /**
   * Looks the logger up on each get; implementations may override it.
   */
  val logger: Logger
    get() = Logger.getInstance(ThinClientFontMetricsReporterBase::class.java)

  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text drawn for the host came out in another size than the host measured. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
