package com.selvotec.plugin.misc.console.completions

import com.intellij.codeInsight.lookup.LookupElementBuilder
import com.jetbrains.php.lang.psi.elements.PhpClass
import com.selvotec.plugin.common.helpers.getStringValue
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings

/** The `$signature` of a console command class, e.g. "mail:send {user} {--queue}". */
internal fun commandSignature(command: PhpClass): String? =
    command.findFieldByName("signature", false)?.defaultValue?.getStringValue()?.value

/** Offers the names of the project's console commands, as their signatures begin. */
class ConsoleCommandSignatureCompletion : StringCompletion {
    /**
     * The name is the signature's first word. Blank signatures are skipped, and a name found twice
     * is offered once.
     */
    override fun getVariants(context: CompletionContext) =
        LaravelIdeaSettings.getInstance(context.project).phpIndex.getAllSubclasses("\\Illuminate\\Console\\Command")
            .mapNotNull { commandSignature(it)?.trim()?.substringBefore(' ')?.takeIf(String::isNotEmpty) }
            .distinct()
            .map(LookupElementBuilder::create)
}
