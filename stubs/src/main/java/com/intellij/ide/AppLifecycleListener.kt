// Stand-in for the host IDE platform's application lifecycle listener and the publisher that
// passes its events to the listeners every plugin.xml registers for it.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.messages.Topic

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}

  companion object {
    /** Forwards each event to the listeners on the application's message bus. */
    @JvmStatic
    fun publisher(): AppLifecycleListener =
      ApplicationManager.getApplication().messageBus.syncPublisher(Topic(AppLifecycleListener::class.java))
  }
}
