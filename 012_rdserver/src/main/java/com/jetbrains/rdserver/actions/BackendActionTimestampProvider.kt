/*
 * Declares an extension point through which backend code supplies action timestamp sets, built
 * either from a data context or from a protocol set model. The point's name is computed once, when
 * the companion object initializes, by the file-private XOR decoder below.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampSetModel

interface BackendActionTimestampProvider {
  fun createSet(dataContext: DataContext): ActionTimestampSet
  fun createSet(setModel: ActionTimestampSetModel): ActionTimestampSet

  companion object {
    val EP: ExtensionPointName<BackendActionTimestampProvider> =
      ExtensionPointName(decodeString("", 6, intArrayOf(63, 65, 81, 88, 95, 40, 5)))
  }
}

// Strings are stored XOR-encoded and restored when the class is initialized.
private fun decodeString(encoded: String, seed: Int, keys: IntArray): String {
  val chars = encoded.toCharArray()
  for (i in chars.indices) {
    // Each char is XORed with the seed combined with a key picked cyclically by index; with a key
    // array of 7, index 9 uses keys[2].
    chars[i] = (chars[i].code xor (seed xor keys[i % keys.size])).toChar()
  }
  // Interning makes equal decoded names share one String instance.
  return String(chars).intern()
}
