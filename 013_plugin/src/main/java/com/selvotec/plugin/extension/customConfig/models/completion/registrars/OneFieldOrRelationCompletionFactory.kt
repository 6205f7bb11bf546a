/*
 * Adapts a model-info wrapper factory to a StringCompletionFactory that builds
 * EloquentOneFieldOrRelationReferences. The registrar picks it when "complete" is
 * "fieldsAndRelations".
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.completions.EloquentOneFieldOrRelationReferences
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * The wrapper factory is kept unchanged and shared by every references object this instance
 * creates.
 */
class OneFieldOrRelationCompletionFactory(private val eloquentInfoWrapperFactory: (
    CompletionContext
) -> EloquentInfoWrapper) : StringCompletionFactory<StringReferences>() {
    /**
     * Each call builds a new references object around the given lookup-element factory. Named
     * arguments are required here to skip the defaulted parameters.
     */
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringReferences {
        // first and last constructor parameters keep their defaults
        return EloquentOneFieldOrRelationReferences(
            lookupElementFactory = lookupElementFactory,
            eloquentInfoWrapperFactory = eloquentInfoWrapperFactory
        )
    }
}
