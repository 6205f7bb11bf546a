// Stand-in for the host IDE platform's modules: a project's modules (the stand-in host loads none from
// project files), their grouping and the module of an element.
package com.intellij.openapi.module

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement

interface Module {
  val name: String
  val moduleFilePath: String
}

class UnloadedModuleDescription(val name: String)

class ModuleManager(project: Project) {
  val modules: List<Module>
    get() = emptyList()

  fun getUnloadedModuleDescription(moduleName: String): UnloadedModuleDescription? = null

  companion object {
    /**
     * A new manager each call, unlike the platform's single project service.
     */
    @JvmStatic
    fun getInstance(project: Project): ModuleManager = ModuleManager(project)
  }
}

class ModuleGrouper(private val project: Project) {
  val allModules: List<Module>
    get() = ModuleManager.getInstance(project).modules

  companion object {
    @JvmStatic
    fun instanceFor(project: Project): ModuleGrouper = ModuleGrouper(project)
  }
}

object ModuleUtilCore {
  /** The module whose roots hold [element]: none, since the stand-in host's modules have no roots. */
  @JvmStatic
  fun findModuleForPsiElement(element: PsiElement): Module? = null
}
