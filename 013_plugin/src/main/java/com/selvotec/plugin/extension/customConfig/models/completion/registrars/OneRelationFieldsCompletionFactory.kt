/*
 * Adapts a model-info wrapper factory to a StringCompletionFactory that builds
 * EloquentOneRelationReferences. The registrar picks it when "complete" is "relations".
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.completions.EloquentOneRelationReferences
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

class OneRelationFieldsCompletionFactory(private val eloquentInfoWrapperFactory: (
    CompletionContext
) -> EloquentInfoWrapper) : StringCompletionFactory<StringReferences>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringReferences {
        // The arguments are positional, so the order matters: the wrapper factory comes first,
        // then the lookup-element factory.
        return EloquentOneRelationReferences(eloquentInfoWrapperFactory, lookupElementFactory)
    }
}
