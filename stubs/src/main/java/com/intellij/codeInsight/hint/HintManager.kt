// Stand-in for the host IDE platform's hints in editors: the stand-in host shows none, so there are none to hide.
package com.intellij.codeInsight.hint

class HintManager {
  fun hideAllHints() {}

  companion object {
    private val instance = HintManager()

    @JvmStatic
    fun getInstance(): HintManager = instance
  }
}
