/*
 * Turns a completion model's directory options into a LaravelPathCompletion factory and registers
 * it. If no directory resolves to a path, nothing is registered. The create method resolves each
 * directory through the context's calculatePath. It then captures the resolved paths, the
 * traverser choice and the file filter choice in a factory, and the registrar calls that factory
 * to build the completion.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.selvotec.plugin.files.path.LaravelPathCompletion
import com.selvotec.plugin.files.path.PlainFileFilter
import com.selvotec.plugin.files.path.PlainFileTraverser
import com.selvotec.plugin.files.path.RecursiveFileTraverser
import com.selvotec.plugin.files.path.SuffixedFileFilter

class DirectoryFilesCompletionRegistrar : CompletionRegistrar<StringCompletion>() {
    override fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<StringCompletion>,
    ) {
        val completion = context.dynamicConfig.completion
        // A null factory (no directory option at all, or none that resolve) skips registration
        // silently.
        val factory = create(model, context) ?: return
        registrar.register(completion, factory)
    }

    private fun create(model: CompletionsModel, context: RegistrarContext): StringCompletionFactory<StringCompletion>? {
        // A single "directory" (or "prefix") takes precedence over the "directories" list
        val directory = (model.options["directory"] ?: model.options["prefix"]) as? String
        // For example, {directory: "views", directories: ["a", "b"]} yields ["views"], while
        // {directories: ["a", 3]} yields ["a"]. A missing or non-collection "directories" makes
        // create return null.
        val directories = if (directory != null) {
            listOf(directory)
        } else {
            (model.options["directories"] as? Collection<*> ?: return null).filterIsInstance<String>()
        }
        // Directories that calculatePath cannot resolve are dropped one by one, so a single bad
        // entry does not discard the others.
        val prefixes = directories.mapNotNull { context.calculatePath(it) }

        // Reached when the list was empty or no entry resolved.
        if (prefixes.isEmpty()) {
            return null
        }

        // Unlike ConfigCompletionRegistrar, this defaults to true, so the recursive traverser is
        // used unless "recursive" is explicitly false.
        val recursive = model.options["recursive"] as? Boolean ?: true
        // A non-string value counts as absent and selects the plain file filter.
        val suffixToClear = model.options["suffixToClear"] as? String

        return object : StringCompletionFactory<StringCompletion>() {
            override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringCompletion {
                // The prefixes list is computed once in create, and the supplier returns that same
                // list on every call.
                return LaravelPathCompletion(
                    { prefixes },
                    if (recursive) RecursiveFileTraverser.INSTANCE else PlainFileTraverser.INSTANCE,
                    if (suffixToClear != null) SuffixedFileFilter(suffixToClear) else PlainFileFilter.INSTANCE,
                )
            }
        }
    }
}
