// Stand-in for the host IDE platform's application and its accessor.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager
import com.intellij.util.messages.MessageBus
import java.awt.EventQueue
import java.awt.GraphicsEnvironment

interface Application : ComponentManager, com.intellij.openapi.util.UserDataHolder {
  fun exit(force: Boolean, exitConfirmed: Boolean, restart: Boolean)

  fun exit() = exit(false, false, false)

  val isHeadlessEnvironment: Boolean
    get() = GraphicsEnvironment.isHeadless()

  /**
   * Posts straight to AWT, without the modality the platform's invokeLater applies.
   */
  fun invokeLater(runnable: Runnable) = EventQueue.invokeLater(runnable)

  fun invokeAndWait(runnable: Runnable) {
    if (EventQueue.isDispatchThread()) runnable.run() else EventQueue.invokeAndWait(runnable)
  }

  val messageBus: MessageBus
    get() = applicationMessageBus

  /** The stand-in host runs as the program, not as a test run of the host's own test framework. */
  val isUnitTestMode: Boolean
    get() = false

  fun assertIsDispatchThread() = check(EventQueue.isDispatchThread()) { "Access is allowed from the event dispatch thread only" }
}

private val applicationMessageBus = MessageBus(application = true)

object ApplicationManager {
  @JvmStatic
  fun getApplication(): Application = host.Host.application
}
