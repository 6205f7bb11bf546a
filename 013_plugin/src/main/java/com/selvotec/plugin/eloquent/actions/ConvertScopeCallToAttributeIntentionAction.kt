/*
 * Offers an editor intention that converts one Eloquent scope method, the one getScopeMethod finds
 * from the caret, through convertScopeMethod. isAvailable and apply each call getScopeMethod on
 * the same editor state. Availability also needs the attribute scope syntax setting and an
 * Eloquent model as the method's containing class. Conversion failures are caught in invoke and
 * shown as an error notification.
 */
package com.selvotec.plugin.eloquent.actions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.intellij.util.IncorrectOperationException
import com.selvotec.plugin.eloquent.isEloquentModel
import com.selvotec.plugin.eloquent.useAttributeScopeSyntax
import com.selvotec.plugin.extension.intentions.TestableIntention
import com.selvotec.plugin.extension.notifications.showNotificationError
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

import icons.LaravelIcons

import javax.swing.Icon

class ConvertScopeCallToAttributeIntentionAction : TestableIntention, Iconable, HighPriorityAction {
    override fun getFamilyName(): String {
        return "ConvertScopeCallToAttributeIntentionAction"
    }

    override fun getText(): String {
        return NAME;
    }

    override fun startInWriteAction(): Boolean {
        return true;
    }

    override fun getIcon(flags: Int): Icon {
        return LaravelIcons.action
    }

    override fun generatePreview(project: Project, editor: Editor, file: PsiFile): IntentionPreviewInfo {
        return IntentionPreviewInfo.EMPTY
    }

    override fun isAvailable(project: Project, editor: Editor?, psiFile: PsiFile?): Boolean {
        val settings = LaravelIdeaSettings.getInstance(project)

        if (!settings.useAttributeScopeSyntax()) {
            return false
        }

        // A method outside any class, or inside a class that is not an Eloquent model, hides the
        // intention.
        val method = getScopeMethod(project, editor, psiFile) ?: return false
        val clazz = method.containingClass ?: return false

        return clazz.isEloquentModel()
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        if (editor == null || file == null) {
            return
        }

        // A null editor or file ends invoke quietly before this point; only
        // IncorrectOperationException becomes a notification, and any other exception propagates.
        try {
            apply(project, editor, file)
        } catch (ex: IncorrectOperationException) {
            showNotificationError(project, "Scope conversion intention failed", ex.message ?: "Unknown error")
        }
    }

    override fun apply(project: Project, editor: Editor, psiFile: PsiFile) {
        // Returns without changing anything if no scope method is found at the caret when the
        // intention runs.
        val method = getScopeMethod(project, editor, psiFile) ?: return

        project.convertScopeMethod(method)
    }

    companion object {
        const val NAME = "Convert Eloquent scope into new #[Scope] syntax"
    }
}
