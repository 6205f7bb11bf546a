/*
 * Reads the "eloquentFields" map from a completions model and registers one string-completion
 * factory on the dynamic config's references. Two independent keys drive it. "fetch" picks how
 * model info is resolved from a CompletionContext, and "complete" picks which kind of references
 * is built. The resulting wrapper factory is shared by whichever completion factory is chosen.
 * Missing or non-string values fall back to defaults at each step.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.completions.EloquentRelationsWithFieldsReferences
import com.selvotec.plugin.eloquent.completions.defaultEloquentWrapperFactory
import com.selvotec.plugin.eloquent.references.EloquentLiteralReferencesProvider
import com.selvotec.plugin.eloquent.wrappers.CurrentClassEloquentInfoWrapper
import com.selvotec.plugin.eloquent.wrappers.CurrentClassFieldEloquentInfoWrapper
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.CompletionsModel
import com.selvotec.plugin.extension.customConfig.models.completion.DynamicConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory
import com.ssss4d.plugin_pack.nullize

class EloquentFieldsCompletionRegistrar : CompletionRegistrar<StringReferences>() {
    override fun register(
        model: CompletionsModel,
        context: RegistrarContext,
        registrar: DynamicConfigCompletionRegistrar<StringReferences>
    ) {
        // Registration targets context.dynamicConfig.references, not the completion slot, and
        // create runs once per register call.
        registrar.register(context.dynamicConfig.references, create(model))
    }

    @Suppress("UNCHECKED_CAST")
    private fun create(model: CompletionsModel): StringCompletionFactory<StringReferences> {
        // A missing or non-map option gives null, and every lookup below then takes its default.
        // The cast is unchecked, so key and value types are not verified here.
        val eloquentFields = model.options["eloquentFields"] as? Map<String, Any>
        val eloquentInfoWrapperFactory: (CompletionContext) -> EloquentInfoWrapper =
            when (eloquentFields?.get("fetch") as? String ?: "current") {
                "currentClass" -> { it: CompletionContext -> CurrentClassEloquentInfoWrapper(it.referenceElement) }
                "classField" -> {
                    // The field name is read once, when the factory is created. The lambda
                    // captures it, so every completion context uses the same name, defaulting to
                    // "model".
                    val fieldName = eloquentFields?.get("classField") as? String ?: "model"
                    { it: CompletionContext -> CurrentClassFieldEloquentInfoWrapper(it.referenceElement, fieldName) }
                }

                else -> defaultEloquentWrapperFactory
            }
        // The default "fields" is not a listed branch, so it falls to AllFieldsCompletionFactory,
        // as any unrecognized value does.
        return when (eloquentFields?.get("complete") as? String ?: "fields") {
            "relations" -> OneRelationFieldsCompletionFactory(eloquentInfoWrapperFactory)
            "fieldsAndRelations" -> OneFieldOrRelationCompletionFactory(eloquentInfoWrapperFactory)
            "deepRelations" -> object : StringCompletionFactory<StringReferences>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringReferences {
                    return EloquentRelationsWithFieldsReferences(
                        eloquentInfoWrapperFactory, lookupElementFactory,
                        this@EloquentFieldsCompletionRegistrar.buildDeepRelationsReferenceProvider(eloquentFields)
                    )
                }
            }

            "databaseFields" -> RealFieldsCompletionFactory(eloquentInfoWrapperFactory)
            else -> AllFieldsCompletionFactory(eloquentInfoWrapperFactory)
        }

    }

    /**
     * Each separator is converted with toString, so a non-string value is used in text form. A
     * missing key, or a value nullize turns into null, gets the default. An absent map therefore
     * yields ".", ":" and ",".
     */
    private fun buildDeepRelationsReferenceProvider(eloquentFields: Map<String, Any>?): EloquentLiteralReferencesProvider {

        val relationsSeparator = eloquentFields?.get("relationsSeparator")?.toString()?.nullize() ?: "."
        val relationFieldsSeparator = eloquentFields?.get("relationFieldsSeparator")?.toString()?.nullize() ?: ":"
        val fieldsSeparator = eloquentFields?.get("fieldsSeparator")?.toString()?.nullize() ?: ","

        return EloquentLiteralReferencesProvider(
            relationsSeparator,
            relationFieldsSeparator,
            fieldsSeparator
        )
    }
}
