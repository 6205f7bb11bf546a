/*
 * Turns a lookup-element factory into an EloquentFieldsReferences backed by RealFieldsFetcher. The
 * registrar selects it when "complete" is "databaseFields". It differs from
 * AllFieldsCompletionFactory only in the fetcher it passes.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.completions.EloquentFieldsReferences
import com.selvotec.plugin.eloquent.references.fieldFetchers.RealFieldsFetcher
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * The wrapper factory is stored and handed on; this class never calls it.
 */
class RealFieldsCompletionFactory(private val eloquentInfoWrapperFactory: (
    CompletionContext
) -> EloquentInfoWrapper) : StringCompletionFactory<StringReferences>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringReferences {
        // The fetcher is positional and the rest are named, so the argument order does not depend
        // on the constructor's parameter order.
        return EloquentFieldsReferences(
            RealFieldsFetcher,
            lookupElementFactory = lookupElementFactory,
            eloquentInfoWrapperFactory = eloquentInfoWrapperFactory
        )
    }
}
