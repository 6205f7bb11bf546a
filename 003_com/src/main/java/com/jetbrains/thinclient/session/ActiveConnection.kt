package com.jetbrains.thinclient.session

/** A connection to a backend that is ready to run. */
interface ActiveConnection {
  val label: String

  suspend fun connect()
}
