// Stand-in for the host IDE platform's editor colour scheme.
package com.intellij.openapi.editor.colors

interface EditorColorsScheme {
  val name: String
}
