package com.jetbrains.rdserver

import com.intellij.bundleMessage

/** The backend's messages; the part ships no texts, so a message is its key (see the host's bundles). */
object SplitBackendBundle {
  fun message(key: String, vararg params: Any?): String = bundleMessage(key, params)
}
