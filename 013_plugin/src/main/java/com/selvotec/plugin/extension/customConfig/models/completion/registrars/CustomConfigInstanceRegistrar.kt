/*
 * Links a completions model entry to the dynamic config. register picks the storage, completions
 * or references, from the context's dynamic config and hands it with the factory to the place
 * registrar, which chooses the list. The two subclasses only fix the storage selector, so they
 * differ in whether the result goes to completions or to references.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.selvotec.plugin.extension.settings.dynamic.DynamicConfigStringParameterCompletion
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig

/** Registers the completion that [factory] makes, the same for every entry, into the storage [storage] picks. */
open class CustomConfigInstanceRegistrar<T>(
    private val factory: StringCompletionFactory<T>,
    private val storage: (LaravelIdeaDynamicConfig) -> DynamicConfigStringParameterCompletion<T>,
) : CompletionRegistrar<T>() {
    override fun register(model: CompletionsModel, context: RegistrarContext, registrar: DynamicConfigCompletionRegistrar<T>) {
        // The model is not read here, so every entry registered through one instance gets the same
        // factory's output; only the place registrar passed in varies.
        registrar.register(storage(context.dynamicConfig), factory)
    }
}

class CustomConfigInstanceCompletionRegistrar(factory: StringCompletionFactory<StringCompletion>) :
    CustomConfigInstanceRegistrar<StringCompletion>(factory, { it.completion })

class CustomConfigInstanceReferencesRegistrar(factory: StringCompletionFactory<StringReferences>) :
    CustomConfigInstanceRegistrar<StringReferences>(factory, { it.references })
