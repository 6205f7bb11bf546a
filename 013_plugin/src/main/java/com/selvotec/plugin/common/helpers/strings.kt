package com.selvotec.plugin.common.helpers

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression

/** The string literals in the element, e.g. the items of an array, in order. */
fun PsiElement.getStringValues(): List<StringValue> =
    PsiTreeUtil.collectElementsOfType(this, StringLiteralExpression::class.java).map { StringValue(it.contents) }

/**
 * The extension above compiles to the same JVM signature, getStringValues(PsiElement); this name
 * keeps them apart.
 */
@JvmName("stringValuesOf")
fun getStringValues(element: PsiElement): List<StringValue> = element.getStringValues()
