/*
 * Picks the completion or reference registrar for a custom-config entry from its "complete"
 * string, and returns null when the kind is not recognised. Most kinds wrap an existing provider
 * in one of two ways. ReadyInstanceString*Factory takes a provider built here.
 * StringCompletionFactory.make takes a lambda that builds the provider once a lookup element
 * factory is supplied. Completion providers go into CustomConfigInstanceCompletionRegistrar and
 * reference providers into CustomConfigInstanceReferencesRegistrar. The remaining kinds get
 * dedicated registrars that read their own options from the model.
 */
package com.selvotec.plugin.extension.customConfig.models.completion

import com.intellij.openapi.project.Project
import com.selvotec.plugin.authorization.GateNamesCompletion
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ClassFieldsCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.ConfigCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.CustomConfigInstanceReferencesRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.DirectoryFilesCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.EloquentFieldsCompletionRegistrar
import com.selvotec.plugin.extension.customConfig.models.completion.registrars.StaticStringsCompletionRegistrar
import com.selvotec.plugin.files.AssetCompletion
import com.selvotec.plugin.files.ModuleNameCompletion
import com.selvotec.plugin.misc.console.completions.ConsoleCommandParameterCompletion
import com.selvotec.plugin.misc.console.completions.ConsoleCommandSignatureCompletion
import com.selvotec.plugin.packages.inertia.InertiaPagesCompletion
import com.selvotec.plugin.routing.completions.ActionMethodCompletion
import com.selvotec.plugin.routing.completions.MiddlewareCompletion
import com.selvotec.plugin.routing.completions.RouteNamesCompletion
import com.selvotec.plugin.translation.TranslationCompletion
import com.selvotec.plugin.validation.MultipleValidationRuleReferences
import com.selvotec.plugin.validation.SingleValidationRuleReferences
import com.selvotec.plugin.views.ViewsFileNameReferences
import com.selvotec.plugin.eloquent.completions.EloquentCastValueReferences

/**
 * Stateless: every call builds fresh registrar and provider objects, so results are not shared
 * between calls or models.
 */
class StandardCustomConfigCompletionContributor : CustomConfigCompletionContributor {
    /**
     * Matching is exact and case-sensitive, so "RouteName" or a value with extra spaces falls to
     * else and yields null. "policy", "gate" and "authRule" are aliases that all produce gate-name
     * completion. Only the route name branch reuses a shared provider,
     * RouteNamesCompletion.INSTANCE. The eloquentCasts and artisanCommandParameter providers are
     * built through make because their constructors need the lookup element factory.
     */
    override fun getCompletion(project: Project, model: CompletionsModel): CompletionRegistrar<*>? = when (model.complete) {
        "artisanCommandName" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ConsoleCommandSignatureCompletion()))
        "staticStrings" -> StaticStringsCompletionRegistrar()
        "classFields" -> ClassFieldsCompletionRegistrar()
        "policy", "gate", "authRule" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(GateNamesCompletion()))
        "translationKey" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(TranslationCompletion()))
        "moduleName" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(ModuleNameCompletion()))
        "configKey" -> ConfigCompletionRegistrar()
        "validationRule" -> CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(SingleValidationRuleReferences()))
        "validationRules" -> CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(MultipleValidationRuleReferences()))
        "eloquentCasts" -> CustomConfigInstanceReferencesRegistrar(StringCompletionFactory.make { EloquentCastValueReferences(it) })
        "eloquentFields" -> {EloquentFieldsCompletionRegistrar()}
        "routeName" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory(RouteNamesCompletion.INSTANCE))
        "artisanCommandParameter" -> CustomConfigInstanceCompletionRegistrar(StringCompletionFactory.make { ConsoleCommandParameterCompletion(it) })
        "viewName" -> CustomConfigInstanceReferencesRegistrar(ReadyInstanceStringReferencesFactory(ViewsFileNameReferences()))
        "directoryFiles" -> DirectoryFilesCompletionRegistrar()
        "assetPath" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory( AssetCompletion()))
        "routeAction" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory( ActionMethodCompletion()))
        "routeMiddleware" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory( MiddlewareCompletion()))
        "inertiaPage" -> CustomConfigInstanceCompletionRegistrar(ReadyInstanceStringCompletionFactory( InertiaPagesCompletion()))
        else -> null
    }
}
