/*
 * Base for editor-only PHP actions that decide availability in layers: the plugin must be enabled,
 * the subclass's settingsFetch must return settings, and the element under the caret must be a
 * PhpClass or the direct child of one. Subclasses supply the final class check and the settings
 * source.
 */
package com.selvotec.plugin.generation.actions

import com.intellij.lang.Language
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Editor
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.refactoring.actions.BaseRefactoringAction
import com.jetbrains.php.lang.PhpLanguage
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.getPsiElement
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import icons.LaravelIcons

abstract class BaseInClassGenerationAction : BaseRefactoringAction() {
    init {
        templatePresentation.icon = LaravelIcons.laravel
    }

    /**
     * Element selections outside the editor never enable the action, so availability comes only
     * from the editor check below.
     */
    override fun isEnabledOnElements(elements: Array<out PsiElement>) = false

    override fun isAvailableOnElementInEditorAndFile(
        element: PsiElement,
        editor: Editor,
        file: PsiFile,
        dataContext: DataContext
    ): Boolean {
        val settings = LaravelIdeaSettings.getInstance(element.project)
        if (settings.disabled()) return false

        // Only the null check matters here; the fetched settings are not used further.
        settingsFetch.getCodeGenerationSettings(settings) ?: return false

        // The element is read from the data context rather than the passed element, and a missing
        // one makes the action unavailable.
        return getPsiElement(dataContext)?.let { getElementAvailability(it, settings) } ?: false
    }


    private fun getElementAvailability(element: PsiElement, settings: LaravelIdeaSettings): Boolean {
        if (element is PhpClass) {
            return getPhpClassAvailability(element, settings)
        }

        // Only the immediate parent is checked, so a caret nested deeper inside a class (for
        // example within a method body) gives false.
        return element.parent?.let {
            if (it is PhpClass) {
                getPhpClassAvailability(it, settings)
            } else null
        } ?: false
    }

    abstract fun getPhpClassAvailability(phpClass: PhpClass, settings: LaravelIdeaSettings): Boolean

    override fun isAvailableInEditorOnly() = true

    /**
     * Languages are compared by id, so only PHP files qualify.
     */
    override fun isAvailableForLanguage(language: Language) = PhpLanguage.INSTANCE.id == language.id

    abstract val settingsFetch: CodeGenerationFetch
}
