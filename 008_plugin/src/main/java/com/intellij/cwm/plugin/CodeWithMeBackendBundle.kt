package com.intellij.cwm.plugin

import com.intellij.bundleMessage

/** The collaboration host's messages; the part ships no texts, so a message is its key (see the host's bundles). */
object CodeWithMeBackendBundle {
  /**
   * Resolves [key] through the platform's bundle lookup with [params].
   */
  fun message(key: String, vararg params: Any?): String = bundleMessage(key, params)
}
