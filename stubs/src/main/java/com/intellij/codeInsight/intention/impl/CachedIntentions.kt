// Stand-in for the host IDE platform's intentions offered at the caret: each with its text, its sub-options and the
// offset it fixes, sorted into error fixes, inspection fixes, intentions, gutter actions and notifications.
package com.intellij.codeInsight.intention.impl

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.actionSystem.ShortcutSet
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import javax.swing.Icon

class IntentionActionWithTextCaching(val action: IntentionAction, val optionActions: List<IntentionAction> = emptyList(), val fixOffset: Int = -1) {
  companion object {
    /** The shortcut that runs [action], if any: none is bound in the stand-in host. */
    @JvmStatic
    fun getShortcutSet(action: IntentionAction): ShortcutSet? = null
  }
}

class CachedIntentions {
  val errorFixes = LinkedHashSet<IntentionActionWithTextCaching>()
  val inspectionFixes = LinkedHashSet<IntentionActionWithTextCaching>()
  val intentions = LinkedHashSet<IntentionActionWithTextCaching>()
  val gutters = LinkedHashSet<IntentionActionWithTextCaching>()
  val notifications = LinkedHashSet<IntentionActionWithTextCaching>()

  val allActions: List<IntentionActionWithTextCaching>
    get() = (errorFixes + inspectionFixes + intentions + gutters + notifications).toList()

  fun getIcon(action: IntentionActionWithTextCaching): Icon? = (action.action as? Iconable)?.getIcon(0)
}

object ShowIntentionActionsHandler {
  /** Runs [action] on [file]: the stand-in host has no PSI for an intention to change, so none runs. */
  @JvmStatic
  fun chooseActionAndInvoke(file: PsiFile, editor: Editor?, action: IntentionAction, text: String): Boolean = false
}
