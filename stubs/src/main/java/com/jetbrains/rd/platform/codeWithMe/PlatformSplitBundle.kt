// Stand-in for the rd platform's message bundle: its texts are not here, so a message is its key.
package com.jetbrains.rd.platform.codeWithMe

object PlatformSplitBundle {
  fun message(key: String, vararg params: Any): String = key
}
