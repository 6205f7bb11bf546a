/*
 * Waits a caller-given number of milliseconds, then asks the IDE application to exit through its
 * normal shutdown path.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal class ControlModelExitJob1(private val delayMillis: Int) {
  suspend fun run() {
    // The delay suspends instead of blocking the thread.
    delay(delayMillis.milliseconds)
    ApplicationManager.getApplication().exit()
  }
}
