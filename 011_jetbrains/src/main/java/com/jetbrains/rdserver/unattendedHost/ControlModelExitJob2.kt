/*
 * Same delayed shutdown as ControlModelExitJob1, but the exit call passes explicit flags instead
 * of using the default exit.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class ControlModelExitJob2(private val delayMillis: Int) {
  suspend fun run() {
    delay(delayMillis.milliseconds)
    // Forced exit: skip confirmation and save prompts
    ApplicationManager.getApplication().exit(true, true, false)
  }
}
