package com.jetbrains.rdserver.debugger

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.util.registry.Registry

object BackendDebuggerHost {
  /** Whether a client's debugger tool window is the backend's own, mirrored to the client (a registry switch). */
  fun useLuxDebugger(session: ClientAppSession): Boolean = Registry.`is`("rdserver.debugger.lux")
}
