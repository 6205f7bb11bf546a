package com.intellij.platform.split.connection

/** The kinds of transport a connection may run over. */
enum class TransportType {
  TCP, QUIC, TURN;

  /**
   * The constant's name in lower case, e.g. QUIC gives "quic".
   */
  fun getStringId(): String = name.lowercase()
}
