package com.selvotec.plugin.misc.console.completions

import com.intellij.psi.util.PsiTreeUtil
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion

/**
 * Offers the arguments and options of the console command that the completed string is in, as its signature
 * names them: "user" and "queue" for "mail:send {user} {--queue=default : The queue}".
 */
class ConsoleCommandParameterCompletion(private val lookupElementFactory: StringLiteralLookupElementFactory) : StringCompletion {
    /**
     * Outside a class, or in a class without a signature, nothing is offered.
     */
    override fun getVariants(context: CompletionContext) =
        PsiTreeUtil.getParentOfType(context.referenceElement, PhpClass::class.java)?.let(::commandSignature)
            ?.let { signature -> PARAMETER.findAll(signature).map { it.groupValues[1] }.distinct().map(lookupElementFactory::create).toList() }
            .orEmpty()

    companion object {
        // Group 1 is the name after "{", an optional "--" and a one-letter shortcut with "|":
        // "{--Q|queue=}" gives "queue".
        private val PARAMETER = Regex("""\{\s*(?:--)?(?:[A-Za-z]\|)?([\w:-]+)""")
    }
}
