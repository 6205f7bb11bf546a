// Stand-in for the host IDE platform's preview of an intention's result; EMPTY shows none.
package com.intellij.codeInsight.intention.preview

interface IntentionPreviewInfo {
  companion object {
    @JvmField
    val EMPTY: IntentionPreviewInfo = object : IntentionPreviewInfo {}
  }
}
