package com.selvotec.plugin.config

import com.selvotec.plugin.common.lookups.StringLiteralLookupElementFactory
import com.selvotec.plugin.common.psi.method.completions.CompletionContext
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.files.path.PlainFileTraverser
import com.selvotec.plugin.files.path.RecursiveFileTraverser

/**
 * Offers config keys as far as the project's config files name them: "mail" for config/mail.php. Under a
 * [prefix] ("services"), the keys of the files in the folder of that name, without the prefix; [recursive] takes
 * the folders below too ("stripe.keys" for config/services/stripe/keys.php).
 */
class ConfigCompletion(
    private val lookupElementFactory: StringLiteralLookupElementFactory,
    private val prefix: String = "",
    private val recursive: Boolean = false,
) : StringCompletion {
    /**
     * A dotted prefix such as "services.stripe" reads the folder config/services/stripe. Only .php
     * files count, and a path like "stripe/keys.php" becomes "stripe.keys". A missing folder gives
     * no variants.
     */
    override fun getVariants(context: CompletionContext) =
        LaravelIdeaSettings.getInstance(context.project).getProjectFile("config/" + prefix.replace('.', '/'))
            ?.let { (if (recursive) RecursiveFileTraverser.INSTANCE else PlainFileTraverser.INSTANCE).files(it) }.orEmpty()
            .filter { it.endsWith(".php") }
            .map { lookupElementFactory.create(it.removeSuffix(".php").replace('/', '.')) }
}
