/*
 * Holds code generation preferences and turns them, together with a stored PHP version, into the
 * text fragments that generators emit, such as return type suffixes, quoted literals and parameter
 * type prefixes. Most version-gated helpers need both a user flag and a PhpVersion check to pass.
 * The generation map is built lazily: getCodeGenerations fills it on first use through
 * updateCodeGenerations, which also rebuilds the title-sorted allGenerations list. Named boolean
 * and string options are stored only when they differ from their defaults.
 */
package com.selvotec.plugin.generation

import com.selvotec.plugin.PhpVersion
import com.selvotec.plugin.eloquent.database.generations.NewModelFromDatabaseGeneration
import com.selvotec.plugin.extension.FixedClass
import com.selvotec.plugin.extension.settings.LaravelIdeaSettings
import com.selvotec.plugin.extension.terminal.actions.RunArtisanCommandGeneration
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.models.settings.GenerationAction
import com.selvotec.plugin.generation.models.settings.customGenerations.CustomGeneration
import com.selvotec.plugin.generation.models.settings.specialGenerations.ClearLaravelIdeaCaches
import com.selvotec.plugin.generation.models.settings.specialGenerations.UpdateIdeJsonGeneration
import com.selvotec.plugin.generation.newModel.settings.NewModelSettings
import com.selvotec.plugin.generation.pivot.PivotGenerationAction
import com.selvotec.plugin.helperCodeGeneration.HelperCodeGeneration
import com.selvotec.plugin.views.usages.unused.FindUnusedViewsAction

@FixedClass
class LaravelCodeGeneration : GenerationValues {

    var preferredQuote: String = "'"
    var bladeRouteNamePrefix: String = "{{ route("
    var bladeRouteNameSuffix: String = ") }}"
    var pluralControllerName: Boolean = true

    var fakerUseMethods: Boolean = true
    var useGlobalFakerCall: Boolean = false
    var globalFakerCall: String = "fake()"

    var useReturnForEloquentScopes: Boolean = true
    var useNewEloquentAttributes: Boolean = true
    var preferAttributeOnScopes: Boolean = true

    var autoFillClassSuffixes: Boolean = true

    var addPhpDocs: Boolean = false

    var addReturnTypes = true //is just allowed for compatible PHP version
    var usePropertyPromotion: Boolean = true
    var useUnionTypes: Boolean = true
    var useMixedType: Boolean = true
    var useVoidReturnType: Boolean = true
    var suggestEloquentMethods: Boolean = true
    var suggestMigrationSchemaMethods: Boolean = true
    var guessNamespacesForInClassGenerations = true

    var newModelUseProjectSettings = false
    /**
     * Reads the project's own newModel when newModelUseProjectSettings is true and the global
     * settings instance otherwise; newModelGenerationValues follows the same flag, so both come
     * from one source.
     */
    val newModelSettings
        get() = when (newModelUseProjectSettings) {
            true -> newModel
            false -> LaravelCodeGenerationGlobalSettings.getInstance().newModel
        }

    val newModelGenerationValues: GenerationValues
        get() = when (newModelUseProjectSettings) {
            true -> this
            false -> LaravelCodeGenerationGlobalSettings.getInstance()
        }

    var newModel = NewModelSettings()

    var eachTraitInOwnUse = false

    /**
     * Starts at PhpVersion(504) until changePhpVersion replaces it; every version-gated helper
     * below reads this field.
     */
    private var phpVersion: PhpVersion = PhpVersion(504)

    fun changePhpVersion(newVersion: Int) {
        phpVersion = PhpVersion(newVersion)
    }

    /**
     * Both addReturnTypes and the version must allow it; with addReturnTypes true but a version
     * that disallows return types, getReturnString gives "".
     */
    fun generateReturnTypes() = addReturnTypes && phpVersion.returnTypesAllowed()
    fun getReturnString(returnClassName: String) = if (generateReturnTypes()) ": $returnClassName" else ""
    /**
     * The lambda is called only when return types are generated, so the class name is not computed
     * otherwise.
     */
    fun getReturnString(getReturnClassName: () -> String) = if (generateReturnTypes()) ": ${getReturnClassName()}" else ""

    /**
     * A void return needs addReturnTypes, useVoidReturnType and version support all at once.
     */
    private fun generateVoidReturnType() = addReturnTypes && useVoidReturnType && phpVersion.voidReturnTypeAllowed()
    val voidReturnString get() = if (generateVoidReturnType()) ": void" else ""

    private fun useMixedType() = useMixedType && phpVersion.mixedType()
    val mixedReturnString get() = if (useMixedType()) ": mixed" else ""
    /**
     * The trailing space lets this prefix a parameter name directly, giving "mixed $x" or just
     * "$x".
     */
    val mixedParameterString get() = if (useMixedType()) "mixed " else ""

    /**
     * These depend on the PHP version alone, with no user flag.
     */
    fun generatePrimitiveParameterTypes() = phpVersion.primitiveParameterTypesAllowed()
    fun generateClassPropertyTypes() = phpVersion.classPropertyTypesAllowed()

    fun useConstructorPropertyPromotion() = usePropertyPromotion && phpVersion.constructorPropertyPromotion()

    fun useUnionTypes() = useUnionTypes && phpVersion.unionTypes()

    fun useReadOnlyProperties() = phpVersion.readOnlyProperties()

    fun useReadonlyOnClass() = phpVersion.readOnlyClasses()

    fun useNamedParameters() = phpVersion.namedParameters()

    fun shortLambdasAvailable() = phpVersion.shortLambdas()

    /**
     * Wraps without escaping, so the caller must pass text that contains no quote character.
     */
    fun quote(s: String) = preferredQuote + s + preferredQuote
    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again; with the default single quote, it's becomes 'it\'s'. With a double quote,
     * $ is escaped as well.
     */
    fun makeLiteral(s: String) = quote(s.replace("\\", "\\\\").replace(preferredQuote, "\\$preferredQuote").let { if (preferredQuote == "\"") it.replace("$", "\\$") else it })

    /**
     * Null means not built yet; the map stays cached until updateCodeGenerations runs again.
     */
    private var codeGenerations: Map<String, CodeGenerationSettings>? = null
    fun getCodeGenerations(settings: LaravelIdeaSettings) = codeGenerations ?: run {
        updateCodeGenerations(settings)
        codeGenerations ?: emptyMap()
    }

    var allGenerations: List<CodeGenerationSettings> = emptyList()
        private set
    /**
     * These maps hold only overrides, because the setters remove an entry whenever the value
     * equals its default.
     */
    var generationBooleanSettings = mutableMapOf<String, Boolean>()
    var generationStringSettings = mutableMapOf<String, String>()

    /**
     * Concurrent rebuilds on one instance run one at a time.
     */
    @Synchronized
    fun updateCodeGenerations(settings: LaravelIdeaSettings) {
        // This must assign codeGenerations before the getCodeGenerations call below, or that call
        // would re-enter this method. In associateBy the last entry per id wins, so an enabled
        // package's generation replaces an initial one with the same id.
        codeGenerations = (initialClassGenerations(settings) + settings.packages.enabledPackages().flatMap { it.codeGenerations })
            .filter { it.isAvailable(settings) }
            .associateBy { it.id }
            .toMap()

        // Dynamic config and custom generations are added without the isAvailable filter or id
        // deduplication.
        allGenerations = (getCodeGenerations(settings).values + settings.dynamicConfig.codeGenerations + customGenerations.map { it.createGeneration() })
            .sortedBy { it.title }
    }

    fun getSpecialGenerations(settings: LaravelIdeaSettings): List<GenerationAction> {
        // The shared list is filtered again on every call, so availability follows the current
        // settings.
        return specialGenerations.filter { it.isAvailable(settings) }
    }

    override fun getGenerationBooleanValue(name: String, defaultValue: Boolean): Boolean = generationBooleanSettings[name] ?: defaultValue
    override fun setGenerationBooleanValue(name: String, value: Boolean, defaultValue: Boolean) {
        // Setting a value equal to its default removes the key, so a later read returns whatever
        // default that caller passes.
        if (value != defaultValue) {
            generationBooleanSettings[name] = value
        } else {
            generationBooleanSettings.remove(name)
        }
    }

    override fun getGenerationStringValue(name: String, defaultValue: String): String = generationStringSettings[name] ?: defaultValue
    override fun setGenerationStringValue(name: String, value: String, defaultValue: String) {
        if (value != defaultValue) {
            generationStringSettings[name] = value
        } else {
            generationStringSettings.remove(name)
        }
    }

    var customGenerations: List<CustomGeneration> = listOf()

    // Escapes every quote character that is not already preceded by a backslash
    fun makeStringLiteralString(s: String): String {
        // The regex lookbehind skips quotes that already have a backslash before them, so a\'b
        // stays as it is and a'b becomes a\'b; unlike makeLiteral, backslashes and $ are left
        // untouched.
        return "${preferredQuote}${s.replace(Regex("(?<!\\\\)$preferredQuote")) { "\\${it.value}" }}${preferredQuote}"
    }

    companion object {
        /**
         * Declared in the companion object, so every settings instance shares these same action
         * objects.
         */
        private val specialGenerations = listOf<GenerationAction>(
            HelperCodeGeneration(), FindUnusedViewsAction(), UpdateIdeJsonGeneration(), ClearLaravelIdeaCaches(), NewModelFromDatabaseGeneration(), RunArtisanCommandGeneration(), PivotGenerationAction()
        )
    }
}
