package com.jetbrains.thinclient

import com.intellij.bundleMessage

/** The frontend's messages; the part ships no texts, so a message is its key (see the host's bundles). */
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any?): String = bundleMessage(key, params)
}
