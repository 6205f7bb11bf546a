/*
 * Scans every indexed PHP file whose project-relative path starts with routes/ for calls named
 * name whose first argument is a string literal. Each distinct literal is offered once, through
 * one shared INSTANCE.
 */
package com.selvotec.plugin.routing.completions

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Offers the route names that the project's route files give with `->name('…')`. */
class RouteNamesCompletion : StringCompletion {
    override fun getVariants(context: CompletionContext): List<LookupElement> {
        val settings = LaravelIdeaSettings.getInstance(context.project)
        // A file outside the project has no project path, so the null check drops it. The receiver
        // of ->name() isn't checked, so Route::get('/users', …)->name('users.index') gives
        // "users.index", while ->name($x) gives nothing.
        return settings.phpIndex.files
            .filter { file -> settings.getInProjectPath(file.virtualFile)?.startsWith("routes/") == true }
            .flatMap { PsiTreeUtil.collectElementsOfType(it, MethodReference::class.java) }
            .filter { it.name == "name" }
            .mapNotNull { (it.parameters.firstOrNull() as? StringLiteralExpression)?.contents }
            .distinct()
            .map(LookupElementBuilder::create)
    }

    companion object {
        @JvmField
        val INSTANCE = RouteNamesCompletion()
    }
}
