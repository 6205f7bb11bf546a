package com.jetbrains.thinclient.session

/** How a client's connection to a session stands or ended; a terminated connection carries it as its exit code. */
enum class ConnectionCode {
  NO_CONNECTION,
  RUNNING,
  SESSION_LOST,
  OTHER_CONTROLLER_LAUNCHED,
  GUEST_LIMIT_REACHED,
  CONNECTION_FAILED,
  NO_RETRIES_LEFT,
  SESSION_NOT_FOUND,
  CONNECTION_DECLINED,
  FREE_SESSION_ENDED,
  KICKED_BY_HOST,
  SESSION_ENDED_BY_HOST,
  HOST_EXIT,
  GENERAL_ERROR,
  SPLIT_MODE_STOPPED;

  /**
   * The exit code is the position: NO_CONNECTION is 0, HOST_EXIT is 12, so reordering or inserting
   * entries changes the codes.
   */
  fun toExitCode(): Int = ordinal
}
