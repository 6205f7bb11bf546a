/*
 * Offers an editor intention that converts, in one go, every non-private method whose name starts
 * with "scope" in the Eloquent model class around the caret, using convertScopeMethod. isAvailable
 * and apply both use the same listScopeMethods lookup, so the menu is shown only when there is
 * something to convert. apply keeps going past single failures and rethrows them together as one
 * IncorrectOperationException. invoke runs apply inside an undo-transparent write action and turns
 * that exception into an error notification.
 */
package com.selvotec.plugin.eloquent.actions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.application.runUndoTransparentWriteAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.intellij.psi.util.PsiTreeUtil
import com.intellij.util.IncorrectOperationException
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.eloquent.isEloquentModel
import com.selvotec.plugin.eloquent.useAttributeScopeSyntax
import com.selvotec.plugin.extension.intentions.TestableIntention
import com.selvotec.plugin.extension.notifications.showNotificationError
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

import icons.LaravelIcons

import javax.swing.Icon

class ConvertAllScopeCallsToAttributeIntentionAction : TestableIntention, Iconable, HighPriorityAction {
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

    /**
     * The intention needs the attribute scope syntax setting first, and then at least one
     * convertible method, so a model with no scope methods offers nothing.
     */
    override fun isAvailable(project: Project, editor: Editor?, psiFile: PsiFile?): Boolean {
        val settings = LaravelIdeaSettings.getInstance(project)

        if (!settings.useAttributeScopeSyntax()) {
            return false
        }

        return listScopeMethods(project, editor, psiFile).isNotEmpty()
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        if (editor == null || file == null) {
            return
        }

        // The catch sits inside the write action, so a failure shows up as a notification instead
        // of propagating out of it.
        runUndoTransparentWriteAction {
            try {
                apply(project, editor, file)
            } catch (ex: IncorrectOperationException) {
                showNotificationError(project, "Scope conversion intention failed", ex.message ?: "Unknown error")
            }
        }
    }

    /**
     * Walks up from the PSI leaf at the caret to the nearest enclosing PhpClass; it is null when
     * the caret has no element or sits outside any class.
     */
    private fun getContainingClass(editor: Editor, psiFile: PsiFile): PhpClass? {
        return PsiTreeUtil.getParentOfType(
            psiFile.findElementAt(editor.caretModel.offset) ?: return null,
            PhpClass::class.java
        )
    }


    private fun listScopeMethods(project: Project, editor: Editor?, file: PsiFile?): List<Method> {
        if (editor == null || file == null || LaravelIdeaSettings.getInstance(project).disabled()) {
            return emptyList()
        }

        val clazz = getContainingClass(editor, file) ?: return emptyList()

        if (!clazz.isEloquentModel()) {
            return emptyList()
        }

        // Only the class's own methods count: a public scopeActive or a protected scopePopular
        // qualifies, but a private scopeHidden or an inherited scope does not.
        return clazz.ownMethods.filter { !it.modifier.isPrivate && it.name.startsWith("scope") }
    }

    override fun apply(project: Project, editor: Editor, psiFile: PsiFile) {
        val errors: MutableList<String> = mutableListOf()

        // Each method is converted on its own: a failure is recorded and the loop goes on, so if
        // two of five fail, the other three are still attempted.
        listScopeMethods(project, editor, psiFile).forEach {
            try {
                project.convertScopeMethod(it)
            } catch (ex: IncorrectOperationException) {
                errors.add(ex.message ?: "Unknown error")
            }
        }

        // The messages are joined one per line into a single exception, so invoke reports all of
        // them in one notification.
        if (errors.isNotEmpty()) {
            throw IncorrectOperationException(errors.joinToString("\n"))
        }
    }

    companion object {
        const val NAME = "Convert all Eloquent scopes into new #[Scope] syntax"
    }
}
