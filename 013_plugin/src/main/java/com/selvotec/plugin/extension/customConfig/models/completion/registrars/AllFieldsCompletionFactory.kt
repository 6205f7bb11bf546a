/*
 * Turns a lookup-element factory into an EloquentFieldsReferences backed by AllFieldsFetcher. The
 * registrar uses it for the "complete" option's default and for any unrecognized value.
 */
package com.selvotec.plugin.extension.customConfig.models.completion.registrars

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.eloquent.completions.EloquentFieldsReferences
import com.selvotec.plugin.eloquent.references.fieldFetchers.AllFieldsFetcher
import com.selvotec.plugin.eloquent.wrappers.EloquentInfoWrapper
import com.selvotec.plugin.extension.customConfig.models.completion.StringCompletionFactory

/**
 * The wrapper factory is only stored and passed on; it is not invoked by this class.
 */
class AllFieldsCompletionFactory(private val eloquentInfoWrapperFactory: (
    CompletionContext
) -> EloquentInfoWrapper) : StringCompletionFactory<StringReferences>() {
    override fun create(lookupElementFactory: StringLiteralLookupElementFactory): StringReferences {
        // Only the fetcher is positional, so the other arguments bind by name whatever their order
        // in the constructor.
        return EloquentFieldsReferences(
            AllFieldsFetcher,
            lookupElementFactory = lookupElementFactory,
            eloquentInfoWrapperFactory = eloquentInfoWrapperFactory
        )
    }
}
