package com.selvotec.plugin.validation

import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.psi.elements.ArrayHashElement

/** A `key => value` pair of an array: its key, its value and the pair itself. */
class KeyValueElement(val key: PsiElement?, val value: PsiElement?, val selfElement: PsiElement) {
    /**
     * Key and value are nullable, since the pair may lack either; selfElement is always the pair
     * itself.
     */
    companion object {
        /** The pair that [element] is; none for another element. */
        fun from(element: PsiElement?): KeyValueElement? = (element as? ArrayHashElement)?.let { KeyValueElement(it.key, it.value, it) }
    }
}
