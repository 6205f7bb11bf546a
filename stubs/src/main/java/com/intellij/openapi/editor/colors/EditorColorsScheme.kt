// Stand-in for the host IDE platform's editor colour scheme: the attributes it gives each key (by
// default the key's own), and the key whose attributes equal given ones.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes

interface EditorColorsScheme {
  val name: String

  fun getAttributes(key: TextAttributesKey): TextAttributes? = key.defaultAttributes

  fun tryRecoverKey(attributes: TextAttributes?): TextAttributesKey? =
    attributes?.let { TextAttributesKey.allKeys().firstOrNull { key -> getAttributes(key) == it } }
}
