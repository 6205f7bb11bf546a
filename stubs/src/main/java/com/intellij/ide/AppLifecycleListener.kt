// Stand-in for the host IDE platform's application lifecycle listener and the publisher that
// passes its events to the listeners every plugin.xml registers for it.
package com.intellij.ide

interface AppLifecycleListener {
  fun appFrameCreated(commandLineArgs: List<String>) {}

  companion object {
    /** Forwards each event to the listeners registered on this topic. */
    @JvmStatic
    fun publisher(): AppLifecycleListener = object : AppLifecycleListener {
      override fun appFrameCreated(commandLineArgs: List<String>) = listeners().forEach { it.appFrameCreated(commandLineArgs) }
    }

    private fun listeners(): List<AppLifecycleListener> =
      host.Host.listeners.filter { it.first == AppLifecycleListener::class.java.name }.map { (_, className) ->
        host.Host.create(Class.forName(className, true, AppLifecycleListener::class.java.classLoader), null) as AppLifecycleListener
      }
  }
}
