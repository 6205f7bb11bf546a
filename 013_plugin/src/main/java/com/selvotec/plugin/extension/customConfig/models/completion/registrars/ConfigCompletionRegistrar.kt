/*
 * Builds a ConfigCompletion factory from a completion model's options and hands it to the
 * dynamic-config registrar, together with the context's dynamic config completion value. A string
 * "prefix" option selects the three-argument constructor, which also takes a "recursive" flag.
 * Without a string prefix, the completion gets only the lookup element factory.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.config.ConfigCompletion
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

class ConfigCompletionRegistrar : CompletionRegistrar<StringCompletion>() {
    override fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<StringCompletion>,
    ) {
        registrar.register(context.dynamicConfig.completion, create(model))
    }

    private fun create(model: CompletionsModel): StringCompletionFactory<StringCompletion> {
        // If "prefix" is missing or not a String, the fallback factory is returned right away, so
        // "recursive" is never read in that case.
        val prefix = model.options["prefix"] as? String ?: return object : StringCompletionFactory<StringCompletion>() {
            override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringCompletion {
                return ConfigCompletion(lookupElementFactory)
            }
        }

        // Defaults to false when absent or not a Boolean, e.g. options {prefix: "app", recursive:
        // "yes"} give recursive = false.
        val recursive = model.options["recursive"] as? Boolean ?: false

        return object : StringCompletionFactory<StringCompletion>() {
            override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringCompletion {
                return ConfigCompletion(lookupElementFactory, prefix, recursive)
            }
        }
    }
}
