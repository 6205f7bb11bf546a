package com.jetbrains.thinclient.diagnostics

/** The connection's round-trip time as the user sees it. */
class PingStatus {
  companion object {
    /**
     * A closed set, so a when over it needs no else branch.
     */
    sealed class Status {
      data object Normal : Status()
      data object Warning : Status()
      data object Danger : Status()
    }
  }
}
