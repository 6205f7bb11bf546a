// Stand-in for the host IDE platform's split of language plugins between frontend and backend: a plugin's modules,
// where each runs, and the extensions they give; the backend answers for its own plugins (the stand-in's backend is
// this process, whose plugins are those on the class path).
package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.PluginManagerCore

class RdLanguageSplitHelper(private val side: ModuleType) {
  /** The plugin's modules: the stand-in's plugins are one module each, with no extensions that need a side. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo =
    ModulesInfo(listOf(ModuleInfo(descriptor.pluginId.idString, side, emptyList())), emptyList())

  companion object {
    enum class ModuleType { FE, BE, COMMON }

    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      COMMON(setOf(ModuleType.FE, ModuleType.BE, ModuleType.COMMON)),
    }

    data class ExtensionInfo(val epName: String, val whereItRuns: WhereItRuns, val runsOnThisSide: Boolean, val severity: String,
                             val implementationList: List<String>)

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}

class RdLanguageSplitRpc private constructor() {
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
    val plugin = PluginManagerCore.getPlugins().firstOrNull { it.pluginId.idString == backendPluginId }
                 ?: error("the backend has no plugin $backendPluginId")
    return RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.BE).collectModulesInfo(plugin)
  }

  companion object {
    private val instance = RdLanguageSplitRpc()

    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = instance
  }
}
