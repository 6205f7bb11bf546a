// Stand-in for the host IDE platform's dumb mode: the stand-in host never indexes, so every action is usable.
package com.intellij.openapi.project

class DumbService(project: Project) {
  fun isUsableInCurrentContext(action: Any): Boolean = true

  companion object {
    @JvmStatic
    fun getInstance(project: Project): DumbService = DumbService(project)
  }
}
