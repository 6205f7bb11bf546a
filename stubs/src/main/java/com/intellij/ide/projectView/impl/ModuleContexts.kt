// Stand-in for the host IDE platform's project view helpers: module groups, and the modules that
// selected elements stand for. The stand-in host has no module system: only a selected module is one.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile

data class ModuleGroup(val groupPath: List<String>) {
  companion object {
    @JvmField
    val ARRAY_DATA_KEY = DataKey.create<Array<ModuleGroup>>("moduleGroup.array.key")
  }
}

object ProjectRootsUtil {
  /** The name of the unloaded module whose content root [file] is; the stand-in host unloads none. */
  @JvmStatic
  fun findUnloadedModuleByContentRoot(file: VirtualFile, project: Project): String? = null
}

fun moduleContext(project: Project, element: Any?): Module? = element as? Module

fun moduleContexts(project: Project, elements: Array<out Any>): List<Module> = elements.mapNotNull { moduleContext(project, it) }
