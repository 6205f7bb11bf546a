package com.selvotec.plugin.common.lookups

import com.intellij.codeInsight.lookup.LookupElement

/** Makes the completion item that puts a value into a string literal. */
fun interface StringLiteralLookupElementFactory {
    /**
     * Being a fun interface, a lambda can serve as the factory.
     */
    fun create(value: String): LookupElement
}
