package com.selvotec.plugin.extension.settings

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.php.PhpIndex
import com.jetbrains.php.config.PhpLanguageLevel
import com.selvotec.plugin.extension.customConfig.models.ConfigModel
import com.selvotec.plugin.extension.customConfig.models.RegistrarContext
import com.selvotec.plugin.extension.settings.dynamic.LaravelIdeaDynamicConfig
import com.selvotec.plugin.facades.LaravelFacades
import com.selvotec.plugin.generation.LaravelCodeGeneration
import com.selvotec.plugin.generation.models.settings.CodeGenerationSettings
import com.selvotec.plugin.generation.models.settings.classGeneration.ClassCodeGenerationSettings
import com.selvotec.plugin.validation.LaravelValidation

/** The plugin's settings of one project, and what it reads from the project's custom config file. */
class LaravelIdeaSettings(val project: Project) {
    /** The plugin works on the project unless this is turned off. */
    var pluginEnabled = true

    fun enabled() = pluginEnabled

    fun disabled() = !enabled()

    /**
     * Looked up again on every read, not kept.
     */
    val phpIndex: PhpIndex get() = PhpIndex.getInstance(project)

    val packages = LaravelPackages()

    /** What the project's custom config file ([CUSTOM_CONFIG_FILE] in its root) adds, read on first use. */
    val dynamicConfig: LaravelIdeaDynamicConfig by lazy {
        // With no custom config file, or a bad one, the config is empty. Being lazy, the file is
        // read once per settings instance, so later edits to it are not seen.
        getProjectFile(CUSTOM_CONFIG_FILE)?.let(::readConfig) ?: LaravelIdeaDynamicConfig()
    }

    /** The code generation settings, at the project's PHP language level, with the registry of generations filled on first use. */
    val codeGeneration: LaravelCodeGeneration by lazy {
        LaravelCodeGeneration().also { generation ->
            PhpLanguageLevel.forProject(project)?.let { generation.changePhpVersion(it.major * 100 + it.minor) }
            // Runs after the version is set, so it sees the project's level.
            generation.updateCodeGenerations(this)
        }
    }

    /** A file that is not valid JSON, or that holds a null where a value belongs (Gson sets it into a non-null field), adds nothing. */
    private fun readConfig(file: VirtualFile): LaravelIdeaDynamicConfig = try {
        // An empty file, or one holding just null, makes fromJson return null, and the file then
        // adds nothing.
        LaravelIdeaDynamicConfig().also { config ->
            (Gson().fromJson(String(file.contentsToByteArray(), Charsets.UTF_8), ConfigModel::class.java) ?: ConfigModel.EMPTY)
                .register(RegistrarContext(this, file, config))
        }
    } catch (e: RuntimeException) {
        // Only bad JSON and nulls count as a bad file. Any other error goes up to the caller.
        if (e !is JsonParseException && e !is NullPointerException) throw e
        logger<LaravelIdeaSettings>().warn("${file.path} is not a valid custom config: ${e.message}")
        // A fresh config, so nothing that a half-done register put into the discarded one is kept.
        LaravelIdeaDynamicConfig()
    }

    /**
     * Null when the project has no base path or the local file system has no folder there.
     */
    private val projectDir: VirtualFile? get() = project.basePath?.let { LocalFileSystem.getInstance().findFileByPath(it) }

    val facades = LaravelFacades(this)

    val validation = LaravelValidation()

    val eloquentService = EloquentSettings()

    val inspections = InspectionsSettings()

    /** The framework's version, as the project's composer.lock says. */
    fun frameworkVersion(): FrameworkVersion {
        // With no composer.lock the version is 0.0.
        val lock = getProjectFile("composer.lock") ?: return FrameworkVersion(null)
        val version = try {
            // Takes the first "laravel/framework" entry of "packages". A lock without that array,
            // entry or version gives null, which means 0.0.
            JsonParser.parseString(String(lock.contentsToByteArray(), Charsets.UTF_8)).asJsonObject.getAsJsonArray("packages")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("name")?.asString == "laravel/framework" }?.get("version")?.asString
        } catch (e: RuntimeException) {
            // Any error of parsing or of shape is logged, and the version counts as unknown.
            logger<LaravelIdeaSettings>().warn("${lock.path} is not a valid lock file: ${e.message}")
            null
        }
        return FrameworkVersion(version)
    }

    /** The class generation [id] among the plugin's own and its enabled packages'. */
    fun getCodeGenerationSettings(id: String): ClassCodeGenerationSettings? =
        codeGeneration.getCodeGenerations(this)[id] as? ClassCodeGenerationSettings

    /** The path of [file] from the project's root ("" for the root itself); null outside the project. */
    fun getInProjectPath(file: VirtualFile): String? {
        // With no project folder, no file is inside the project.
        val root = projectDir?.path ?: return null
        return when {
            file.path == root -> ""
            // The slash keeps a sibling such as "/app-old" from matching the root "/app".
            file.path.startsWith("$root/") -> file.path.removePrefix("$root/")
            else -> null
        }
    }

    /** The file or folder at [path] from the project's root, if it exists. */
    fun getProjectFile(path: String): VirtualFile? = projectDir?.findFileByRelativePath(path)

    companion object {
        // Looked up in the project's root folder only.
        const val CUSTOM_CONFIG_FILE = "ide.json"

        // One instance per project, held by the IDE as a project service.
        fun getInstance(project: Project): LaravelIdeaSettings = project.service()
    }
}

/** The Laravel packages that the plugin supports, each with its own code generations. */
class LaravelPackages {
    /** No package support is part of this plugin build, so none is enabled. */
    fun enabledPackages(): List<LaravelPackage> = emptyList()
}

interface LaravelPackage {
    val codeGenerations: List<CodeGenerationSettings>
}

/** What the inspections leave alone. */
class InspectionsSettings {
    /** Fields ("name", or "\App\Models\User::name" for one model) that the guarded-attribute inspection accepts. */
    val unguardedFieldExclusionList: MutableList<String> = mutableListOf()
}

/** The project's Eloquent settings. */
class EloquentSettings {
    var isUnguardedInspectionDisabled = false
}

/** The framework's version ("v10.48.4"); 0.0 when the project's composer.lock doesn't tell. */
class FrameworkVersion(version: String?) {
    /**
     * "v10.48.4" gives [10, 48, 4]. A part that is not a number counts as 0, so "10.x-dev" gives
     * [10, 0], and null gives [0].
     */
    private val parts = version.orEmpty().removePrefix("v").split('.').map { it.toIntOrNull() ?: 0 }
    private val major = parts.getOrElse(0) { 0 }
    private val minor = parts.getOrElse(1) { 0 }

    /**
     * Compares major first, then minor. 9.0 passes atLeast(8, 51), but 8.50 does not.
     */
    private fun atLeast(major: Int, minor: Int) = this.major > major || this.major == major && this.minor >= minor

    /** Blade's @class directive came with 8.51. */
    fun hasClassDirective() = atLeast(8, 51)
}
