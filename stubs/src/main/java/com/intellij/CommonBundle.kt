// Stand-in for the host IDE platform's message bundles. The stand-in host ships no message texts: a
// message is its key, followed by its parameters.
package com.intellij

object CommonBundle {
  @JvmStatic
  fun getCancelButtonText(): String = "Cancel"
}

fun bundleMessage(key: String, params: Array<out Any?>): String =
  if (params.isEmpty()) key else params.joinToString(prefix = "$key ", separator = " ")
