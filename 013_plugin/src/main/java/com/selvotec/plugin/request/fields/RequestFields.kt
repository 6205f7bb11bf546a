package com.selvotec.plugin.request.fields

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.common.psi.method.completions.contexts.MethodReferenceCompletionContext
import com.selvotec.plugin.common.psi.method.conditions.MethodCondition
import com.selvotec.plugin.common.psi.method.conditions.MethodNameCondition
import com.selvotec.plugin.common.psi.method.conditions.ParentClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.ResolvedClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.conditionAll
import com.selvotec.plugin.common.psi.method.conditions.conditionAny

/** The fields that a request's validation names. */
object RequestFields {
    /**
     * This set is checked both as the call's resolved class and as a parent class, so calls on
     * subclasses count too. Only the first argument is read, and only when it is an array literal;
     * only its string keys become fields.
     */
    private val REQUEST = setOf("\\Illuminate\\Http\\Request")

    /** A call of validate() on a request: the framework's, or a class that extends it. */
    val validationMethodCondition: MethodCondition =
        conditionAll(MethodNameCondition(setOf("validate")), conditionAny(ResolvedClassFqnCondition(REQUEST), ParentClassFqnCondition(REQUEST)))

    /** Each field that the method's validate() calls name, with the key that names it. */
    fun getCurrentMethodValidationFields(method: Method): List<Pair<String, PsiElement>> =
        PsiTreeUtil.collectElementsOfType(method, MethodReference::class.java)
            .filter { validationMethodCondition.accept(MethodReferenceCompletionContext(it)) }
            .mapNotNull { it.parameters.firstOrNull() as? ArrayCreationExpression }
            .flatMap { rules -> rules.hashElements.mapNotNull { pair -> (pair.key as? StringLiteralExpression)?.let { it.contents to it } } }
}
