// Stand-in for the host IDE platform's popup factory. The stand-in host has no screen: when a list popup is shown,
// `user` is given the texts of its items and answers the index of the one chosen, or null to close it; by default it
// closes the popup. A chosen item is handed to the popup's step.
package com.intellij.openapi.ui.popup

import com.intellij.openapi.editor.Editor

class JBPopupFactory private constructor() {
  fun <T> createListPopup(step: ListPopupStep<T>): ListPopup = object : ListPopup {
    override fun showInBestPositionFor(editor: Editor) {
      // Any next step that onChosen returns is dropped here.
      val chosen = user(step.values.map(step::getTextFor)) ?: return
      step.onChosen(step.values[chosen], true)
    }
  }

  companion object {
    private val instance = JBPopupFactory()

    @JvmStatic
    fun getInstance(): JBPopupFactory = instance

    @JvmStatic
    @Volatile
    var user: (items: List<String>) -> Int? = { null }
  }
}
