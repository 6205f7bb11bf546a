// Stand-in for the host IDE platform's extended editor and its gutter.
package com.intellij.openapi.editor.ex

import com.intellij.openapi.editor.Editor
import javax.swing.JComponent

interface EditorEx : Editor

abstract class EditorGutterComponentEx : JComponent() {
  abstract val editor: Editor
}
