package com.intellij.platform.split.connection.buffer

import com.intellij.platform.split.connection.property.buffer.codec.AckFrame
import com.intellij.platform.split.connection.property.buffer.codec.Frame
import com.jetbrains.rd.util.lifetime.Lifetime

/** A framed transport: frames go out, and incoming frames and errors are passed on to subscribers. */
interface Transport2 {
  fun sendFrame(frame: Frame)

  fun subscribe(lifetime: Lifetime, filter: (Frame) -> Boolean, handler: (Frame) -> Unit)

  fun subscribeErrors(lifetime: Lifetime, handler: (Throwable) -> Unit)

  /** Starts passing queued frames and errors on to the subscribers. */
  fun start()

  /** Before [start]: the next acknowledgement that comes in. */
  suspend fun receiveFrame(): AckFrame

  fun startReading()
}
