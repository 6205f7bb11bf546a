package com.intellij.cwm.plugin

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The collaboration host's messages (messages/CodeWithMeBackendBundle.properties); a key without a text stands for itself. */
object CodeWithMeBackendBundle {
  private const val BUNDLE = "messages.CodeWithMeBackendBundle"

  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      return if (params.isEmpty()) key else "$key ${params.joinToString(" ")}"
    }
    return MessageFormat.format(pattern, *params)
  }
}
