package com.intellij.cwm.plugin.common

import com.intellij.bundleMessage

/** The messages that the collaboration host and its guests share; the part ships no texts, so a message is its key. */
object CodeWithMeCommonBundle {
  /**
   * Resolves [key] through the platform's bundle lookup with [params].
   */
  fun message(key: String, vararg params: Any?): String = bundleMessage(key, params)
}
