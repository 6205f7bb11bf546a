// Stand-in for the host IDE platform's listener of look-and-feel changes.
package com.intellij.ide.ui

fun interface LafManagerListener {
  fun lookAndFeelChanged(source: Any)

  companion object {
    @JvmField
    val TOPIC = com.intellij.util.messages.Topic(LafManagerListener::class.java)
  }
}

/** The text antialiasing of the UI or of the editor: greyscale in the stand-in. */
object AntialiasingType {
  @JvmStatic
  fun getKeyForCurrentScope(inEditor: Boolean): Any = java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}
