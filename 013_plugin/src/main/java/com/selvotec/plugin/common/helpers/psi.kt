package com.selvotec.plugin.common.helpers

import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression

/** A string that the code holds; its value, when it is a plain string. */
class StringValue(val value: String?)

/** The value of a string literal; null for any other element. */
fun PsiElement.getStringValue(): StringValue? = (this as? StringLiteralExpression)?.let { StringValue(it.contents) }

/** The element that the action is invoked on. */
fun getPsiElement(dataContext: DataContext): PsiElement? = CommonDataKeys.PSI_ELEMENT.getData(dataContext)
