/*
 * Registers a fixed-string completion, taking the strings either inline from the "strings" option
 * or from a JSON array file named by "dataFile". If neither source yields a non-empty list,
 * nothing is registered.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.google.gson.GsonBuilder
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar

class StaticStringsCompletionRegistrar : CompletionRegistrar<StringCompletion>() {
    override fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<StringCompletion>
    ) {
        // Inline strings win. The data file is read only when "strings" is absent, is not a
        // collection, or has no string elements.
        val strings = getFromStrings(model.options["strings"])
            ?: getFromDataFile(model.options["dataFile"], context)
            ?: return

        registrar.register(context.dynamicConfig.completion, StaticStringsCompletionFactory(strings))
    }

    private fun getFromStrings(any: Any?): List<String>? {
        // Non-string elements are dropped: ["a", 1, "b"] gives ["a","b"], while [1, 2] gives null
        // and so falls through to the data file.
        return (any as? Collection<*>)
            ?.filterIsInstance<String>()
            ?.takeIf { it.isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getFromDataFile(any: Any?, context: RegistrarContext): List<String>? {

        // A non-string option, or a path that calculatePath cannot resolve, yields null before any
        // file access.
        val path = context.calculatePath(any as? String) ?: return null

        // Any exception from reading or parsing, such as malformed JSON or a top-level JSON
        // object, becomes null, so the registrar silently registers nothing.
        return runCatching {
            val bytes = context.settings.getProjectFile(path)?.contentsToByteArray()
                ?: return null
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val json = String(bytes)
            val data = GsonBuilder().create().fromJson(json, Collection::class.java) as Collection<Any>

            // The same filtering as the inline source applies, so a file holding only non-strings
            // gives null.
            data.filterIsInstance<String>()
                .takeIf { it.isNotEmpty() }
        }.getOrNull()
    }
}
