// Stand-in for the host IDE platform's intentions (see IntentionAction, PriorityAction): one that customises how the
// menu shows it, and a wrapper around another.
package com.intellij.codeInsight.intention

interface CustomizableIntentionAction : IntentionAction {
  val isShowIcon: Boolean
  val isSelectable: Boolean
  val isShowSubmenu: Boolean
  val tooltipText: String?
}

interface IntentionActionDelegate {
  val delegate: IntentionAction

  companion object {
    /** The action inside any wrappers. */
    @JvmStatic
    fun unwrap(action: IntentionAction): IntentionAction =
      if (action is IntentionActionDelegate) unwrap(action.delegate) else action
  }
}
