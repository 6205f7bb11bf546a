// Stand-in for the host IDE platform's computation of an intention's preview: the stand-in host has no PSI for an
// intention to change, so there is no preview.
package com.intellij.codeInsight.intention.impl.preview

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import java.util.concurrent.Callable

class IntentionPreviewComputable(project: Project, action: IntentionAction, file: PsiFile, editor: Editor, fixOffset: Int)
  : Callable<IntentionPreviewInfo> {
  override fun call(): IntentionPreviewInfo = IntentionPreviewInfo.Empty
}
