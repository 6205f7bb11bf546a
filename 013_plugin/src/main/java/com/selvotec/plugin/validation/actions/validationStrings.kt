package com.selvotec.plugin.validation.actions

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The string literal at the caret, or just before it (the caret after its closing quote); none where the plugin is off. */
fun getLiteral(project: Project, editor: Editor?, file: PsiFile?): StringLiteralExpression? {
    // No editor, no file, or a disabled plugin gives none before any lookup.
    if (editor == null || file == null || LaravelIdeaSettings.getInstance(project).disabled()) return null
    val offset = editor.caretModel.offset
    // Offset is tried before offset − 1, so a caret right after the closing quote still finds the
    // literal. findElementAt gives the leaf token, hence its parent.
    return listOf(offset, offset - 1).firstNotNullOfOrNull { file.findElementAt(it)?.parent as? StringLiteralExpression }
}

/** Turns the rules string 'a|b' into the array ['a', 'b'], each rule in the string's quotes. */
fun processLiteral(project: Project, literal: StringLiteralExpression) {
    // The first character is the opening quote, so a double-quoted string gives double-quoted
    // rules.
    val quote = literal.text.first()
    // Blank segments are dropped, so "required||max:5" gives ['required', 'max:5'].
    val rules = literal.contents.split('|').filter { it.isNotBlank() }.joinToString(", ", "[", "]") { "$quote$it$quote" }
    literal.replace(PhpPsiElementFactory.createPhpPsiFromText(project, ArrayCreationExpression::class.java, rules))
}
