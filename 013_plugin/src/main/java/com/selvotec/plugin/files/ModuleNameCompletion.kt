package com.selvotec.plugin.files

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Offers the names of the project's modules: the folders of its Modules folder. */
class ModuleNameCompletion : StringCompletion {
    /**
     * Only direct subfolders count as modules, and files in Modules are skipped. With no Modules
     * folder, there are no variants.
     */
    override fun getVariants(context: CompletionContext) =
        LaravelIdeaSettings.getInstance(context.project).getProjectFile("Modules")?.children.orEmpty()
            .filter { it.isDirectory }
            .map { LookupElementBuilder.create(it.name) }
}
