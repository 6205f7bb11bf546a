// Stand-in for the host IDE platform's text attribute keys (every key made is known by name), the
// colour manager's global scheme and the code-insight keys of hyperlinks.
package com.intellij.openapi.editor.colors

import com.intellij.openapi.editor.markup.TextAttributes
import java.awt.Color
import java.awt.Font
import java.util.concurrent.ConcurrentHashMap

class TextAttributesKey private constructor(val externalName: String, val defaultAttributes: TextAttributes?) {
  override fun toString(): String = externalName

  companion object {
    private val keys = ConcurrentHashMap<String, TextAttributesKey>()

    @JvmStatic
    fun createTextAttributesKey(externalName: String, defaultAttributes: TextAttributes?): TextAttributesKey =
      keys.computeIfAbsent(externalName) { TextAttributesKey(externalName, defaultAttributes) }

    internal fun allKeys(): Collection<TextAttributesKey> = keys.values
  }
}

object CodeInsightColors {
  @JvmField
  val HYPERLINK_ATTRIBUTES = TextAttributesKey.createTextAttributesKey("HYPERLINK_ATTRIBUTES", TextAttributes(Color.BLUE, null, Font.PLAIN))
  @JvmField
  val FOLLOWED_HYPERLINK_ATTRIBUTES =
    TextAttributesKey.createTextAttributesKey("FOLLOWED_HYPERLINK_ATTRIBUTES", TextAttributes(Color.MAGENTA, null, Font.PLAIN))
}

class EditorColorsManager private constructor() {
  /**
   * This global scheme is fixed for the whole process, while the platform's global scheme follows
   * the scheme the user picks and can change at runtime.
   */
  val globalScheme: EditorColorsScheme = object : EditorColorsScheme {
    override val name: String = "Default"
  }

  companion object {
    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance

    @JvmField
    val TOPIC = com.intellij.util.messages.Topic(EditorColorsListener::class.java)
  }
}
