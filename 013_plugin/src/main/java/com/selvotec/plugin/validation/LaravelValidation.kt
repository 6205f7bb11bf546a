/*
 * Decides whether an array literal holds validation rules in one of two ways: from the call the
 * array is passed to, or from being what a form request's rules() method returns.
 */
package com.selvotec.plugin.validation

import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.Method
import com.jetbrains.php.lang.psi.elements.PhpReturn
import com.selvotec.plugin.common.helpers.isExtends
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.conditions.MethodNameCondition
import com.selvotec.plugin.common.psi.method.conditions.ParameterCondition
import com.selvotec.plugin.common.psi.method.conditions.StaticClassFqnCondition
import com.selvotec.plugin.common.psi.method.conditions.conditionAll
import com.selvotec.plugin.common.psi.method.conditions.conditionAny
import com.selvotec.plugin.request.fields.RequestFields

/** Where the code validates input. */
class LaravelValidation {
    /**
     * Matches the rules argument: the first argument of a request's validate() call, or the second
     * of Validator::make(), whose first argument is the data, as in Validator::make($input,
     * ['name' => 'required']).
     */
    private val rulesArgument = conditionAny(
        conditionAll(RequestFields.validationMethodCondition, ParameterCondition(0)),
        conditionAll(StaticClassFqnCondition(setOf("\\Illuminate\\Support\\Facades\\Validator"), true), MethodNameCondition(setOf("make")), ParameterCondition(1)),
    )

    /** Whether [array] holds validation rules: the rules given to validate() or Validator::make(), or those a form request's rules() returns. */
    fun checkArrayCreation(array: ArrayCreationExpression): Boolean = rulesArgument.accept(CompletionContext(array)) || isFormRequestRules(array)

    private fun isFormRequestRules(array: ArrayCreationExpression): Boolean {
        // Only an array returned as it stands counts. ['email' => 'required'] returned from
        // rules() matches, but an array stored in a variable first, or nested inside another
        // array, doesn't.
        if (array.parent !is PhpReturn) return false
        // The nearest enclosing method must be named rules; any other name ends the check.
        val method = PsiTreeUtil.getParentOfType(array, Method::class.java)?.takeIf { it.name == "rules" } ?: return false
        // The class must extend \Illuminate\Foundation\Http\FormRequest; a method outside any
        // class gives null and fails.
        return method.containingClass?.isExtends("\\Illuminate\\Foundation\\Http\\FormRequest") == true
    }
}
