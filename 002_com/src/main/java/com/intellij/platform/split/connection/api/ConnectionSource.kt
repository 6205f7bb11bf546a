package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.impl.protocol.session.EstablishedConnection
import com.intellij.platform.split.connection.property.buffer.codec.AckFrame
import com.intellij.platform.split.connection.property.buffer.codec.Frame

/** A transport's session: frames go out through it and answers come back. */
interface ConnectionSource {
  fun isOpen(): Boolean

  fun send(frame: Frame)

  /**
   * Answers arrive only as acknowledgement frames. The call suspends until one comes.
   */
  suspend fun receive(): AckFrame

  suspend fun connect(): EstablishedConnection
}
