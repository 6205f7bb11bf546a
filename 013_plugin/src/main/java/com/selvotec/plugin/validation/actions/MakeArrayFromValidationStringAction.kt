/*
 * Adds an intention that converts only the validation string under the caret. It is available
 * whenever isValidationString recognizes that literal; unlike the all-strings variant, it does not
 * require a hash entry. invoke passes the literal to processLiteral, which both intentions share,
 * and it runs inside a write action because startInWriteAction returns true.
 */
package com.selvotec.plugin.validation.actions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.validation.ValidationCompletionProvider
import icons.LaravelIcons
import javax.swing.Icon

class MakeArrayFromValidationStringAction : IntentionAction, Iconable, HighPriorityAction {

    override fun startInWriteAction() = true

    override fun getText() = "Convert validation string to array"

    override fun getFamilyName() = "MakeArrayFromValidationStringAction"

    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean {
        val stringLiteralExpression = getLiteral(project, editor, file) ?: return false
        return ValidationCompletionProvider.isValidationString(stringLiteralExpression) != null
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        // A missing editor or file ends the call without changes.
        if (null == editor || null == file) {
            return
        }

        // The literal is found as isAvailable finds it.
        val stringLiteralExpression = getLiteral(project, editor, file) ?: return
        processLiteral(project, stringLiteralExpression)
    }

    /**
     * The same Laravel icon is returned whatever flags are passed.
     */
    override fun getIcon(flags: Int): Icon = LaravelIcons.laravel
}
