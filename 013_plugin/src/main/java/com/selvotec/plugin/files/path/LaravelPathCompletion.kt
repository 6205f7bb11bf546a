package com.selvotec.plugin.files.path

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/**
 * Offers the files of the project folders that [prefixes] gives (paths from the project root), each as its path
 * from its folder, as [filter] shows it.
 */
class LaravelPathCompletion(
    private val prefixes: () -> List<String>,
    private val traverser: FileTraverser,
    private val filter: FileFilter,
) : StringCompletion {
    override fun getVariants(context: CompletionContext): List<LookupElement> {
        val settings = LaravelIdeaSettings.getInstance(context.project)
        // Prefixes that getProjectFile resolves to null are skipped, files for which the filter
        // returns null are hidden, and a text shown for several files is offered once.
        return prefixes().mapNotNull(settings::getProjectFile)
            .flatMap { traverser.files(it) }
            .mapNotNull { filter.show(it) }
            .distinct()
            .map(LookupElementBuilder::create)
    }
}
