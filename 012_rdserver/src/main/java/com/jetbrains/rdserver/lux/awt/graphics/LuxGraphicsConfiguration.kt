/*
 * Describes a client's screen for mirrored windows, built from the bounds and scale the client
 * reports. The configuration carries its own raster device, whose only configuration is itself.
 */
package com.jetbrains.rdserver.lux.awt.graphics

import java.awt.GraphicsConfiguration
import java.awt.GraphicsDevice
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.ColorModel

/** The screen of a client that shows mirrored windows: its bounds and scale, as the client reports them. */
class LuxGraphicsConfiguration(private val bounds: Rectangle, private val scale: Double) : GraphicsConfiguration() {
  private val device = object : GraphicsDevice() {
    override fun getType(): Int = TYPE_RASTER_SCREEN
    override fun getIDstring(): String = "Lux ${bounds.x},${bounds.y} ${bounds.width}x${bounds.height}@$scale"
    override fun getConfigurations(): Array<GraphicsConfiguration> = arrayOf(this@LuxGraphicsConfiguration)
    override fun getDefaultConfiguration(): GraphicsConfiguration = this@LuxGraphicsConfiguration
  }

  override fun getDevice(): GraphicsDevice = device
  override fun getColorModel(): ColorModel = ColorModel.getRGBdefault()
  override fun getColorModel(transparency: Int): ColorModel = ColorModel.getRGBdefault()
  /**
   * Both axes are scaled by the same factor, so at scale 2.0 one user-space unit covers two device
   * pixels.
   */
  override fun getDefaultTransform(): AffineTransform = AffineTransform.getScaleInstance(scale, scale)
  override fun getNormalizingTransform(): AffineTransform = AffineTransform()
  /**
   * A copy is returned, so a caller that changes it cannot alter the stored bounds.
   */
  override fun getBounds(): Rectangle = Rectangle(bounds)

  /**
   * Equality is by value, so two configurations with the same bounds and scale count as one
   * screen. The hashCode below is consistent with this.
   */
  override fun equals(other: Any?): Boolean = other is LuxGraphicsConfiguration && other.bounds == bounds && other.scale == scale
  override fun hashCode(): Int = bounds.hashCode() * 31 + scale.hashCode()
}
