// Stand-in for the host IDE platform's intention preview: nothing to show, or a piece of HTML.
package com.intellij.codeInsight.intention.preview

sealed class IntentionPreviewInfo {
  object Empty : IntentionPreviewInfo()

  class Html(val content: String) : IntentionPreviewInfo()

  companion object {
    @JvmField
    val EMPTY: IntentionPreviewInfo = Empty
  }
}
