package com.intellij.platform.split.connection.coroutines

import com.intellij.openapi.diagnostic.Logger

/** The transport race's logger (the one in TransportLog.kt). */
internal object Logs {
  /**
   * Both functions return the same logger.
   */
  fun getLogger(): Logger = log

  fun logger(): Logger = log
}

/** The category the transport race logs under. */
internal class TransportManager private constructor()

/** A suspended step of a connection coroutine, resumed with its continuation's state. */
internal interface OpenContinuation {
  fun process(result: Any?, continuation: ContinuationState): Any?
}
