// Stand-in for the host IDE platform's extension point: the extensions that every plugin.xml on the
// class path declares under one qualified name.
package com.intellij.openapi.extensions

import com.intellij.openapi.project.Project

class ExtensionPointName<T : Any>(val name: String) {
  val extensionList: List<T>
    get() = host.Host.extensions(name)

  fun getExtensions(project: Project?): List<T> = extensionList
}
