/*
 * Builds a provider of type T from a lookup element factory. The no-argument create supplies
 * SimpleLookupElementFactory.INSTANCE.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.selvotec.plugin.common.lookups.SimpleLookupElementFactory
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory

abstract class StringCompletionFactory<T> {
    fun create(): T = create(SimpleLookupElementFactory.INSTANCE)

    abstract fun create(lookupElementFactory: StringLiteralLookupElementFactory): T

    companion object {
        /**
         * The lambda is crossinline because it runs inside the anonymous object, not directly in
         * the inline body.
         */
        inline fun <T> make(crossinline factory: (StringLiteralLookupElementFactory) -> T): StringCompletionFactory<T> =
            object : StringCompletionFactory<T>() {
                override fun create(lookupElementFactory: StringLiteralLookupElementFactory): T = factory(lookupElementFactory)
            }
    }
}
