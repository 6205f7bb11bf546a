package com.selvotec.plugin.validation

import com.intellij.psi.PsiElement
import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.parser.PhpElementTypes
import com.jetbrains.php.lang.psi.elements.ArrayCreationExpression
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.jetbrains.php.lang.psi.elements.Variable
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** One validation rule as PHP code, and the variables of the code around it that the rule uses. */
data class ValidationRuleDefinition(val code: String, val externalVariables: List<String> = emptyList())

/** The values of an array's items that have no key. */
fun ArrayCreationExpression.values(): List<PsiElement> =
    children.filter { it.node.elementType == PhpElementTypes.ARRAY_VALUE }.mapNotNull { it.firstChild }

/** The rules of a field's pair: each rule of an "a|b" string, each item of an array, or the value itself; none for no value. */
fun collectValueRules(keyValue: KeyValueElement): List<ValidationRuleDefinition>? {
    // A missing value gives null rather than an empty list. For an array value, only items without
    // a key become rules.
    val value = keyValue.value ?: return null
    return when (value) {
        is StringLiteralExpression -> {
            val generation = LaravelIdeaSettings.getInstance(value.project).codeGeneration
            // Rules from a string are re-quoted by makeLiteral and carry no external variables;
            // for example, "required||email" gives two rules.
            value.contents.split('|').filter { it.isNotBlank() }.map { ValidationRuleDefinition(generation.makeLiteral(it)) }
        }
        is ArrayCreationExpression -> value.values().map(::ruleDefinition)
        else -> listOf(ruleDefinition(value))
    }
}

/**
 * Every variable inside the rule, such as one used in a closure, is listed once as external; $this
 * is excluded.
 */
private fun ruleDefinition(rule: PsiElement) = ValidationRuleDefinition(
    rule.text,
    PsiTreeUtil.collectElementsOfType(rule, Variable::class.java).map { it.name }.filter { it != "this" }.distinct(),
)
