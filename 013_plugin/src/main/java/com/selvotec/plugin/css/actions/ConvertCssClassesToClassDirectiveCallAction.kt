/*
 * Offers an intention that rewrites an attribute value made of several space-separated class names
 * into an @class([...]) call with one literal per indented line. isAvailable requires an editor
 * and a file, enabled plugin settings, a framework version that has the class directive, and a
 * trimmed value that still contains a space. invoke reads the same attribute value again, splits
 * it into names and replaces the value's parent range in the document. Indentation comes from the
 * whitespace before the caret.
 */
package com.selvotec.plugin.css.actions

import com.intellij.codeInsight.intention.HighPriorityAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Iconable
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiFile
import com.intellij.util.IncorrectOperationException
import com.selvotec.plugin.extension.notifications.showNotificationError
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import icons.LaravelIcons
import javax.swing.Icon

class ConvertCssClassesToClassDirectiveCallAction : IntentionAction, Iconable, HighPriorityAction {
    override fun getFamilyName(): String = "ConvertToClassDirective"

    override fun getText(): String = NAME

    override fun startInWriteAction(): Boolean = true

    override fun getIcon(flags: Int): Icon = LaravelIcons.action

    override fun isAvailable(project: Project, editor: Editor?, psiFile: PsiFile?): Boolean {
        if (editor == null || psiFile == null) {
            return false
        }

        val settings = LaravelIdeaSettings.getInstance(project)
        if (!settings.enabled() || !settings.frameworkVersion().hasClassDirective()) {
            return false
        }

        // A single name such as "btn" fails this check because trimming leaves no space, while
        // "btn primary" passes.
        return getAttributeValue(editor, psiFile)?.value?.trim()?.contains(' ') == true
    }

    override fun invoke(project: Project, editor: Editor?, psiFile: PsiFile?) {
        if (editor == null || psiFile == null) {
            return
        }

        val settings = LaravelIdeaSettings.getInstance(project)

        val attributeValue = getAttributeValue(editor, psiFile) ?: return

        // Runs of spaces give empty pieces, which the filter drops; tabs and newlines are not
        // treated as separators.
        val classNames = attributeValue.value
            .split(' ')
            .filter { it.isNotBlank() }
            .map { it.trim() }

        if (classNames.isEmpty()) {
            return
        }

        var beforeSpaces = getBeforeSpaces(editor)
        // Example: a caret line starting with "\t" gives an indent of "\t\t", and one starting
        // with two spaces gives six spaces.
        val indent = beforeSpaces + if (beforeSpaces.contains('\t')) "\t" else "    "

        try {
            val unquotedStart = "@class(["
            // For "a b" with no leading whitespace, this builds "@class([", then a newline, four
            // spaces and the literal for a with a comma, the same for b, and finally a newline and
            // "])".
            val stringToInsert = "${unquotedStart}${
                classNames.joinToString("") { className ->
                    "\n${indent}${settings.codeGeneration.makeLiteral(className)},"
                }
            }\n${beforeSpaces}])"

            // The parent's whole range is replaced, not only the value, so its surrounding text is
            // overwritten too.
            val textRange = attributeValue.parent.textRange

            editor.document.replaceString(
                textRange.startOffset,
                textRange.endOffset,
                stringToInsert
            )

            // Puts the caret just after "@class([", at the start offset plus the eight characters
            // of that prefix.
            editor.caretModel.currentCaret.moveToOffset(textRange.startOffset + unquotedStart.length)
        } catch (e: IncorrectOperationException) {
            showNotificationError(
                project,
                "@class directive conversion failed",
                e.message ?: "Unknown error"
            )
        }
    }

    // Leading whitespace of the caret's line, up to the caret.
    private fun getBeforeSpaces(editor: Editor): String {
        val logicalPosition = editor.caretModel.logicalPosition

        val lineStartOffset = editor.logicalPositionToOffset(
            LogicalPosition(logicalPosition.line, 0)
        )

        val currentOffset = editor.caretModel.offset

        val beforeText = if (currentOffset > lineStartOffset) {
            editor.document.getText(TextRange(lineStartOffset, currentOffset))
        } else {
            ""
        }

        // Stops at the first non-whitespace character, so a caret placed after text yields only
        // the line's leading indent.
        return beforeText.takeWhile { it.isWhitespace() }
    }

    companion object {
        const val NAME = "Convert to @class directive"
    }
}
