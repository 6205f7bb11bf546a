/*
 * Adds a refactoring action to PHP editors, shown with the Laravel icon, that works on an array
 * literal accepted by the validation settings' checkArrayCreation. getHandler and
 * isAvailableOnElementInEditorAndFile both find that array through getValidationArrayCreation,
 * starting from the element that getPsiElement returns for the data context. Availability also
 * requires that the project settings are not disabled. getHandler passes the settings and the
 * matched array to CreateEloquentValidationFieldsHandler.
 */
package com.selvotec.plugin.validation.actions

import com.intellij.lang.Language
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.refactoring.RefactoringActionHandler
import com.intellij.refactoring.actions.BaseRefactoringAction
import com.jetbrains.php.lang.PhpLanguage
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.selvotec.plugin.common.helpers.getPsiElement
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import icons.LaravelIcons

class CreateEloquentFieldsForValidationAction : BaseRefactoringAction() {
    init {
        templatePresentation.icon = LaravelIcons.laravel
    }

    /**
     * Returning false turns off the path for element selections made outside an editor, so the
     * action runs only from the editor.
     */
    override fun isEnabledOnElements(elements: Array<PsiElement>) = false

    override fun getHandler(context: DataContext): RefactoringActionHandler? {
        // With no element for this context there is no handler, and the action does nothing.
        val element = getPsiElement(context) ?: return null
        val project = element.project
        val settings = LaravelIdeaSettings.getInstance(project)

        val array = getValidationArrayCreation(element, settings) ?: return null
        return CreateEloquentValidationFieldsHandler(settings, array)
    }

    override fun isAvailableOnElementInEditorAndFile(element: PsiElement, editor: Editor, file: PsiFile, context: DataContext): Boolean {
        val project = element.project
        val settings = LaravelIdeaSettings.getInstance(project)

        if (settings.disabled()) {
            return false
        }

        // The element comes from the data context, not from the element parameter, which is used
        // only to reach the project.
        val psiElement = getPsiElement(context)
        return null != getValidationArrayCreation(psiElement, settings)
    }

    override fun isAvailableInEditorOnly() = true

    override fun isAvailableForLanguage(language: Language) = PhpLanguage.INSTANCE.id == language.id

    /**
     * Only two levels are checked: the element itself, then its direct parent. An element nested
     * deeper, such as a string inside a hash entry, returns null.
     */
    private fun getValidationArrayCreation(element: PsiElement?, settings: LaravelIdeaSettings): ArrayCreationExpression? {
        if (element == null) {
            return null
        }

        if (element is ArrayCreationExpression && settings.validation.checkArrayCreation(element)) {
            return element
        }

        val parent = element.parent
        if (parent is ArrayCreationExpression && settings.validation.checkArrayCreation(parent)) {
            return parent
        }

        return null
    }

}
