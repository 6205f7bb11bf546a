package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.services.LuxHostConnection
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.Window
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/** Paints a mirrored window for a client: into a back buffer, which each flush sends to the client as a frame. */
class LuxGraphicsAdapter(val connection: LuxHostConnection, lifetime: Lifetime, private val model: LxPanel, private val window: Window) {
  /**
   * Null after dispose; createGraphics then makes a new buffer, while flush does nothing and
   * getFontMetrics gives null.
   */
  var backBuffer: BufferedImage? = newBuffer()
    private set
  private var color: Color = Color.BLACK
  private var background: Color = Color.WHITE
  private var font: Font? = null
  private val operations = AtomicInteger()

  init {
    lifetime.onTermination { dispose() }
  }

  /** A graphics on the back buffer; each one counts as a batch of drawing to flush. */
  fun createGraphics(): Graphics2D {
    val buffer = backBuffer ?: newBuffer().also { backBuffer = it }
    // Counted per graphics made, not per drawing call: flush sends a frame if any graphics was
    // made since the last one.
    operations.incrementAndGet()
    // Each graphics starts with the colours and font last set; later setters leave graphics
    // already made unchanged.
    return buffer.createGraphics().also { g ->
      g.color = color
      g.background = background
      font?.let { g.font = it }
    }
  }

  fun getFontMetrics(font: Font): FontMetrics? = backBuffer?.createGraphics()?.getFontMetrics(font)

  fun setColor(color: Color) {
    this.color = color
  }

  fun setBackground(color: Color) {
    background = color
  }

  fun setFont(font: Font) {
    this.font = font
  }

  /** Paints for [gc] from now on, on a new back buffer. */
  fun setGraphicsConfiguration(gc: GraphicsConfiguration) {
    // gc is not used: the new buffer is sized from the window, and what was drawn on the old one
    // is dropped.
    backBuffer = newBuffer()
  }

  fun drawOperationsCollected(): Int = operations.get()

  fun clear() {
    operations.set(0)
  }

  /** Sends what was drawn since the last flush, if anything, to the client. */
  fun flush() {
    val buffer = backBuffer ?: return
    // getAndSet clears the count in one step, so graphics made while this frame encodes count
    // toward the next flush.
    if (operations.getAndSet(0) == 0) return
    model.frames.fire(ByteArrayOutputStream().also { ImageIO.write(buffer, "png", it) }.toByteArray())
  }

  fun dispose() {
    backBuffer = null
  }

  /**
   * At least 1x1, since BufferedImage rejects a zero width or height, as a window of size 0 would
   * give.
   */
  private fun newBuffer() = BufferedImage(maxOf(1, window.width), maxOf(1, window.height), BufferedImage.TYPE_INT_ARGB)
}

/** Binds a mirrored window to the controlling client's connection, while a controlling client is connected. */
fun LuxHostService.bindIfPossible(adapter: LuxComponentAdapter) {
  // Does nothing when no controlling client is connected.
  ApplicationManager.getApplication().getControllerSessionOrNull()?.let { adapter.bindTo(LuxHostConnection.getInstance(it)) }
}
