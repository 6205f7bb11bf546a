// Stand-in for the host IDE platform's intentions (the actions offered at the caret, registered as `intentionAction`
// extensions): the host asks isAvailable and, when the user picks one, calls invoke on its UI thread, inside a write
// action when the intention asks for one (the stand-in host's UI thread always holds the write lock).
package com.intellij.codeInsight.intention

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile

interface IntentionAction {
  fun getText(): String

  fun getFamilyName(): String

  fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean

  fun invoke(project: Project, editor: Editor?, file: PsiFile?)

  fun startInWriteAction(): Boolean

  fun generatePreview(project: Project, editor: Editor, file: PsiFile): IntentionPreviewInfo = IntentionPreviewInfo.EMPTY

  fun getElementToMakeWritable(currentFile: PsiFile): PsiElement? = currentFile
}

/** An action whose place in the list of offered actions is set by its priority. */
interface PriorityAction {
  fun getPriority(): Priority

  enum class Priority { TOP, HIGH }
}

interface HighPriorityAction : PriorityAction {
  override fun getPriority(): PriorityAction.Priority = PriorityAction.Priority.HIGH
}
