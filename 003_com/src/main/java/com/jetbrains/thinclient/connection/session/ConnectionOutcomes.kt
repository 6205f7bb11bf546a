package com.jetbrains.thinclient.connection.session

/** The client is shutting down: no connection starts. */
data object Stopped

/** The backend can't be connected to at that address. */
data object Refused

/** The backend runs another build of the client's UI component than this client. */
class ComponentRef(private val clientBuild: String, private val serverBuild: String) {
  /**
   * The build this client runs; serverBuild is the backend's.
   */
  fun clientBuild(): String = clientBuild

  fun serverBuild(): String = serverBuild
}
