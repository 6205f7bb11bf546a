package com.selvotec.plugin.common.psi.method.completions

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import com.jetbrains.php.lang.psi.elements.MethodReference
import com.jetbrains.php.lang.psi.elements.NewExpression
import com.jetbrains.php.lang.psi.elements.ParameterList
import com.jetbrains.php.lang.psi.elements.PhpTypedElement

/**
 * Where completion happens: the element being completed (a string literal that is an argument of a call, or
 * sits inside an array argument) and the call it is an argument of.
 */
open class CompletionContext(val referenceElement: PsiElement) {
    val project: Project get() = referenceElement.project

    /** The argument of the call that holds the element: the element itself, or an array around it. */
    private val argument: PsiElement? get() = generateSequence(referenceElement) { it.parent }.firstOrNull { it.parent is ParameterList }

    /** The call: a function or method call or a `new` expression; null outside a call. */
    open val call: PsiElement? get() = argument?.parent?.parent

    /** The call, when it is a method call. */
    val methodReference: MethodReference? get() = call as? MethodReference

    /** The argument's position in the call, from 0; -1 outside a call. */
    val parameterIndex: Int get() = argument?.let { (it.parent as ParameterList).parameters.indexOf(it) } ?: -1

    /**
     * The classes that the call is made on: the class of a static call, the known types of the object of a method
     * call, the class of a `new` expression (none when it names no class); null for a function call or outside a call.
     */
    fun getPossibleClassFqn(): List<String>? = when (val call = call) {
        is MethodReference -> (call.classReference as? PhpTypedElement)?.type?.types?.filter { it.startsWith("\\") }
        is NewExpression -> listOfNotNull(call.classReference?.fqn)
        else -> null
    }
}
