// Stand-in for the host IDE platform's list popup (see JBPopupFactory: the stand-in host has no screen).
package com.intellij.openapi.ui.popup

import com.intellij.openapi.editor.Editor

interface ListPopup {
  fun showInBestPositionFor(editor: Editor)
}
