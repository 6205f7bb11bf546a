package com.selvotec.plugin.extension.settings.dynamic

import com.jetbrains.php.blade.injection.BladeInjectionInfo
import com.selvotec.plugin.blade.components.tags.NamespacedBladeComponentTag
import com.selvotec.plugin.common.psi.method.completions.StringCompletion
import com.selvotec.plugin.common.psi.method.completions.StringReferences
import com.selvotec.plugin.extension.settings.dynamic.blade.BladeComponentRoot
import com.selvotec.plugin.extension.settings.dynamic.blade.fromConfig.BladeComponentsFromConfig
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings

/** What a project's custom config files add to the plugin's knowledge of the project. */
class LaravelIdeaDynamicConfig {
    /** Gate names that the code does not define where the plugin can see them. */
    val additionalGates: MutableList<String> = mutableListOf()

    val bladeComponentRoots: MutableList<BladeComponentRoot> = mutableListOf()
    /**
     * Components read from a config file of the project, each with the keys that locate them
     * there.
     */
    val bladeComponentsFromConfig: MutableList<BladeComponentsFromConfig> = mutableListOf()

    /** Listed components: the tag and its class, if it has one. */
    val bladeComponentsList: MutableList<Pair<NamespacedBladeComponentTag, String?>> = mutableListOf()

    /** Folders (from the project root) whose views are no components. */
    val ignoreBladeComponentRoots: MutableList<String> = mutableListOf()

    /** Directives by name ("@name"), each with the injection that reads its argument as PHP, if any. */
    val bladeDirectives: MutableMap<String, BladeInjectionInfo?> = mutableMapOf()
    val bladeIfDirectives: MutableList<String> = mutableListOf()
    val bladeScriptDirectives: MutableList<String> = mutableListOf()

    /**
     * Migration methods that the config declares as adding columns.
     */
    val database = DatabaseDynamicConfig()
    val helperCode = HelperCodeDynamicConfig()

    /**
     * Completions that the config adds to string arguments, one list for each place in a call.
     */
    val completion = DynamicConfigStringParameterCompletion<StringCompletion>()
    /**
     * The same argument places as completion, but each entry gives references instead of lookup
     * variants.
     */
    val references = DynamicConfigStringParameterCompletion<StringReferences>()

    val codeGenerations: MutableList<CodeGenerationSettings> = mutableListOf()
}
