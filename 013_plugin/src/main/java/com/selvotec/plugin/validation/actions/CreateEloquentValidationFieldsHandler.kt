/*
 * Lets the user pick a model from a popup and appends one key per missing model attribute to the
 * validation array given at construction. invoke() lists the project's models, and the choice runs
 * addFields() in a write action that rebuilds the array from its existing items plus the new
 * pairs.
 */
package com.selvotec.plugin.validation.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.runUndoTransparentWriteAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.psi.PsiFile
import com.intellij.psi.impl.source.tree.LeafPsiElement
import com.jetbrains.php.lang.psi.PhpPsiElementFactory
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.intellij.refactoring.RefactoringActionHandler
import com.selvotec.plugin.common.popups.ChoiceListStep
import com.selvotec.plugin.eloquent.EloquentInfo
import com.selvotec.plugin.eloquent.references.fieldFetchers.RealFieldsFetcher
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Adds to the validation [array] a field for each attribute of a model that the user picks and that the array
 * doesn't validate yet, with an empty rules string for the user to fill.
 */
class CreateEloquentValidationFieldsHandler(
    private val settings: LaravelIdeaSettings,
    private val array: ArrayCreationExpression,
) : RefactoringActionHandler {
    override fun invoke(project: Project, editor: Editor?, file: PsiFile?, dataContext: DataContext?) {
        // Without an editor there is nowhere to show the popup, so nothing happens.
        editor ?: return
        // Sorting by fully qualified name gives the popup a stable alphabetical order.
        val models = EloquentInfo.getAllFromProject(project).sortedBy { it.phpClass.fqn }
        JBPopupFactory.getInstance()
            .createListPopup(ChoiceListStep("Fields of the model", models, { it.phpClass.fqn }) { runUndoTransparentWriteAction { addFields(project, it) } })
            .showInBestPositionFor(editor)
    }

    private fun addFields(project: Project, model: EloquentInfo) {
        // Only string-literal keys count as already validated; an item with a computed key or no
        // key can't match an attribute.
        val validated = array.hashElements.mapNotNull { (it.key as? StringLiteralExpression)?.contents }.toSet()
        val generation = settings.codeGeneration
        // Each missing attribute becomes a pair with an empty rules string, quoted as the code
        // generation settings say. For attributes name and email, with 'name' already present,
        // this adds only 'email' => ''.
        val added = RealFieldsFetcher.fetch(model).filter { it !in validated }.map { "${generation.makeLiteral(it)} => ${generation.makeLiteral("")}" }
        // With nothing to add, the array is left as it was.
        if (added.isEmpty()) return
        // Brackets, commas and whitespace are leaf elements and are skipped, so the new array is
        // written on one line from the items' own texts.
        val items = array.children.filter { it !is LeafPsiElement }.map { it.text } + added
        array.replace(PhpPsiElementFactory.createPhpPsiFromText(project, ArrayCreationExpression::class.java, items.joinToString(", ", "[", "]")))
    }
}
