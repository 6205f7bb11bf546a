/*
 * Declares an extension point for validators that compare the timestamp set sent with an action
 * request against the current set for a client session. The name comes from this file's own copy
 * of the XOR decoder.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

interface BackendActionTimestampValidator {
  /**
   * The result type is nullable, so an implementation may return no upgrade result.
   */
  fun validate(session: ClientAppSession, actionId: String, requestSet: ActionTimestampSet, actualSet: ActionTimestampSet): TimestampUpgradeResult?

  companion object {
    val EP: ExtensionPointName<BackendActionTimestampValidator> =
      ExtensionPointName(decodeString("", 18, intArrayOf(22, 71, 81, 9, 31, 28, 76)))
  }
}

// Strings are stored XOR-encoded and restored when the class is initialized.
private fun decodeString(encoded: String, seed: Int, keys: IntArray): String {
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    // Same cyclic key scheme as the decoder in the provider file, with a different seed and keys.
    chars[i] = (chars[i].code xor (seed xor keys[i % keys.size])).toChar()
  }
  return String(chars).intern()
}
