package com.intellij.cwm.session.protocol

import com.jetbrains.rd.framework.IProtocol

/** Gives the protocol that the session's connection carries. */
class ProtocolProvider(private val protocol: IProtocol) {
  /**
   * Always returns the protocol given at construction.
   */
  fun protocol(): IProtocol = protocol
}
