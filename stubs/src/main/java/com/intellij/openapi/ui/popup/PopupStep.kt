// Stand-in for the host IDE platform's steps of a popup: what a list popup lists, and what choosing an item does.
package com.intellij.openapi.ui.popup

interface PopupStep<T> {
  val title: String?

  /** Handles the choice of [selectedValue]; the popup closes when this gives FINAL_CHOICE. */
  fun onChosen(selectedValue: T, finalChoice: Boolean): PopupStep<*>?

  companion object {
    @JvmField
    val FINAL_CHOICE: PopupStep<*>? = null
  }
}

interface ListPopupStep<T> : PopupStep<T> {
  val values: List<T>

  fun getTextFor(value: T): String
}
