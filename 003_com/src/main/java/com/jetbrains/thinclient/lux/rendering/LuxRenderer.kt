package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/** Told when a renderer has a new frame of its panel. */
fun interface LuxRendererListener {
  fun rendered(renderer: LuxRenderer)
}

/** Draws a remote panel: the host's frames of it (images) arrive while [lifetime] lasts; the latest is painted. */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, frames: ISource<ByteArray>) {
  /**
   * Copy-on-write, so listeners can be added while a frame is notifying them.
   */
  val listeners = CopyOnWriteArrayList<LuxRendererListener>()

  @Volatile
  private var bitmap: BufferedImage? = null

  val bitmapSizeInBytes: Long
    get() = bitmap?.let { it.width.toLong() * it.height * 4 } ?: 0

  init {
    frames.advise(lifetime) { frame ->
      bitmap = ImageIO.read(ByteArrayInputStream(frame))
      updateRenderer()
      listeners.forEach { it.rendered(this) }
    }
  }

  /** Paints the panel again with the latest frame. */
  fun updateRenderer() = panel.repaint()

  fun draw(g: Graphics2D) {
    bitmap?.let { g.drawImage(it, 0, 0, null) }
  }
}
