package com.jetbrains.thinclient.session.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** What a guest is told when the host declines its connection for [reason]. */
class DeclineReasonText(private val reason: ConnectionDeclineReason) {
  /**
   * The key follows the enum name, so renaming a reason needs the bundle key renamed.
   */
  fun text(): String = PlatformFrontendSplitBundle.message("connection.declined.${reason.name}")
}
