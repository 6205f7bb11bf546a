package com.jetbrains.rdserver.lux.util

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.lux.awt.graphics.LuxGraphicsConfiguration
import java.awt.GraphicsEnvironment
import java.awt.Rectangle

/** Whether the flush inspection (a diagnostic that takes over flushing) runs now. */
@Volatile
var flushInspectionActive = false

/** Stalled flushes are watched for only where the backend paints windows. */
fun isFlushAwareAllowed(): Boolean = !GraphicsEnvironment.isHeadless()

fun isFlushInspectionActive(): Boolean = flushInspectionActive

/**
 * Copies position and size into a fresh Rectangle; the scale is passed as is.
 */
fun LxGraphicsConfiguration.fromModel(): LuxGraphicsConfiguration = LuxGraphicsConfiguration(Rectangle(x, y, width, height), scale)

/** The mirrored window registered under [id], if it is still registered. */
fun LuxHostService.getAdapter(id: Int): LuxComponentAdapter? = adapterById(id) as? LuxComponentAdapter
