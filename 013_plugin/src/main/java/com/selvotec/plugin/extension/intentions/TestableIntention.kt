package com.selvotec.plugin.extension.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile

/** An intention whose edit can run on its own, without the notifications that invoke adds. */
interface TestableIntention : IntentionAction {
    /**
     * Makes the same edit as invoke, without its notifications, so the result can be checked
     * directly.
     */
    fun apply(project: Project, editor: Editor, psiFile: PsiFile)
}
