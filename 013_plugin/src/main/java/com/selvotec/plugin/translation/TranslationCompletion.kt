/*
 * Collects translation keys from the .json files directly inside lang and resources/lang,
 * whichever of the two exist. Each file is read as UTF-8 and parsed into a map whose keys become
 * the variants. Files are merged, so a key shared by every locale is offered once.
 */
package com.selvotec.plugin.translation

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** Offers the translation keys of the project's JSON translation files, in lang and resources/lang. */
class TranslationCompletion : StringCompletion {
    override fun getVariants(context: CompletionContext) =
        listOf("lang", "resources/lang").mapNotNull(LaravelIdeaSettings.getInstance(context.project)::getProjectFile)
            .flatMap { it.children.filter { file -> file.name.endsWith(".json") } }
            .flatMap { file ->
                try {
                    // Gson returns null for empty content, hence orEmpty(). A file that fails to
                    // parse yields no keys instead of breaking the whole completion.
                    Gson().fromJson(String(file.contentsToByteArray(), Charsets.UTF_8), Map::class.java)?.keys.orEmpty()
                } catch (e: JsonParseException) {
                    emptySet()
                }
            }
            .map { it.toString() }
            .distinct()
            .map(LookupElementBuilder::create)

    companion object {
        @JvmField
        val INSTANCE = TranslationCompletion()
    }
}
