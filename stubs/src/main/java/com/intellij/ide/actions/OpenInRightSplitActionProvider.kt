// Stand-in for the host IDE platform's provider of "open in right split" that a place gives to the action.
package com.intellij.ide.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey

abstract class OpenInRightSplitActionProvider {
  abstract fun canOpenInRightSplit(e: AnActionEvent): Boolean

  abstract fun openInRightSplit(e: AnActionEvent): Boolean

  companion object {
    @JvmField
    val DATA_KEY = DataKey.create<OpenInRightSplitActionProvider>("OpenInRightSplitActionProvider")
  }
}
