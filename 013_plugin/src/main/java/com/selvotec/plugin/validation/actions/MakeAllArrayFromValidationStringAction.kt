/*
 * Adds an intention that converts every string value in one validation rules array at once. It is
 * offered only when the validation string under the caret sits in a key => value entry. invoke
 * looks up the literal again, goes up from that entry to the enclosing array and calls
 * processLiteral on each entry whose value is a string literal. Values of other kinds, such as
 * nested arrays, are skipped.
 */
package com.selvotec.plugin.validation.actions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.psi.PsiFile
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.ArrayHashElement
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.validation.ValidationCompletionProvider
import icons.LaravelIcons
import javax.swing.Icon

class MakeAllArrayFromValidationStringAction : IntentionAction, Iconable, HighPriorityAction {
    override fun startInWriteAction() = true

    override fun getText() = "Convert all validation strings to array"

    override fun getFamilyName() = "MakeAllArrayFromValidationStringAction"

    override fun isAvailable(project: Project, editor: Editor?, file: PsiFile?): Boolean {
        val stringLiteralExpression = getLiteral(project, editor, file) ?: return false
        // A validation string that is not the value of a hash entry, such as a plain list item,
        // leaves this false.
        return ValidationCompletionProvider.isValidationString(stringLiteralExpression)?.kvElement?.selfElement is ArrayHashElement
    }

    override fun invoke(project: Project, editor: Editor?, file: PsiFile?) {
        // Without an editor or a file the intention does nothing.
        if (null == editor || null == file) {
            return
        }

        val stringLiteralExpression = getLiteral(project, editor, file) ?: return
        // The entry's parent must be the array literal itself; otherwise nothing is converted.
        val arrayCreationExpressionPsi = ValidationCompletionProvider.isValidationString(stringLiteralExpression)?.kvElement?.selfElement?.parent as? ArrayCreationExpression
                ?: return
        // mapNotNull builds the list of string values before the first processLiteral call runs,
        // so the loop goes over the values as they were when it started.
        for (item in arrayCreationExpressionPsi.hashElements.mapNotNull { it.value as? StringLiteralExpression }) {
            processLiteral(project, item)
        }
    }

    override fun getIcon(flags: Int): Icon = LaravelIcons.laravel
}
