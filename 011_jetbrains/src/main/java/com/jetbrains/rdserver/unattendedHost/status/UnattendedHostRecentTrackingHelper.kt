package com.jetbrains.rdserver.unattendedHost.status

/** Tracks the unattended host among recent hosts: its common status is renewed once renewal has started. */
object UnattendedHostRecentTrackingHelper {
  @Volatile
  var isCommonStatusRenewalStarted: Boolean = false
    private set

  /**
   * One-way: once started, renewal stays marked as started.
   */
  fun startCommonStatusRenewal() {
    isCommonStatusRenewalStarted = true
  }
}
