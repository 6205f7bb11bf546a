package com.selvotec.plugin.validation

import com.intellij.codeInsight.lookup.LookupElement
import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringReferences

/** Reads a string as rules separated by "|": completion adds a rule after the ones written ("required|" + rule). */
class MultipleValidationRuleReferences : StringReferences {
    override fun getVariants(context: CompletionContext): List<LookupElement> {
        val written = (context.referenceElement as? StringLiteralExpression)?.contents.orEmpty()
        // Everything up to the last "|" is kept so the chosen rule replaces only the segment being
        // typed. For example, "required|ma" gives "required|" plus each rule. With no "|", the
        // rules are offered bare.
        val prefix = if ('|' in written) written.substringBeforeLast('|') + "|" else ""
        return VALIDATION_RULES.map { LookupElementBuilder.create(prefix + it) }
    }
}
