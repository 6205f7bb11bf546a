/*
 * Makes a lookup item whose text is the value unchanged, through a single shared instance that
 * holds no state.
 */
package com.selvotec.plugin.common.lookups

import com.intellij.codeInsight.lookup.LookupElementBuilder

/** The plain completion item: the value itself. */
class SimpleLookupElementFactory private constructor() : StringLiteralLookupElementFactory {
    override fun create(value: String) = LookupElementBuilder.create(value)

    companion object {
        // @JvmField lets Java read INSTANCE as a plain static field.
        @JvmField
        val INSTANCE = SimpleLookupElementFactory()
    }
}
