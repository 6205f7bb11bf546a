// Stand-in for the host IDE platform's application mode: whether the IDE runs as a remote development
// host (started with -Didea.remote.dev.host=true).
package com.intellij.idea

object AppMode {
  @JvmStatic
  fun isRemoteDevHost(): Boolean = java.lang.Boolean.getBoolean("idea.remote.dev.host")
}
