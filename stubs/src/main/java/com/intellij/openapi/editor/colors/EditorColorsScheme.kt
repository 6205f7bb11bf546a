// Stand-in for the host IDE platform's editor colour scheme: the attributes it gives each key (by
// default the key's own), its editor font, the key whose attributes equal given ones, and the listener of scheme changes.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

interface EditorColorsScheme {
  val name: String

  fun getAttributes(key: TextAttributesKey): TextAttributes? = key.defaultAttributes

  /** The editor font (the stand-in's is Java's logical monospaced font). */
  val fontPreferences: FontPreferences
    get() = FontPreferences()

  fun tryRecoverKey(attributes: TextAttributes?): TextAttributesKey? =
    attributes?.let { TextAttributesKey.allKeys().firstOrNull { key -> getAttributes(key) == it } }
}

class FontPreferences(val fontFamily: String = java.awt.Font.MONOSPACED, private val size: Float = 13f,
                      val regularSubFamily: String? = null, val boldSubFamily: String? = null) {
  /**
   * Ignores family here; the platform gives each family its own size.
   */
  fun getSize2D(family: String): Float = size
}

/** Told when the global colour scheme changes. */
fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}
