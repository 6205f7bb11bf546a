package com.jetbrains.rdserver

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The backend's messages (messages/SplitBackendBundle.properties); a key without a text stands for itself. */
object SplitBackendBundle {
  private const val BUNDLE = "messages.SplitBackendBundle"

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
