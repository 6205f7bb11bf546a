// Stand-in for the host IDE platform's extension point: the extensions that every plugin.xml on the
// class path declares under one qualified name.
package com.intellij.openapi.extensions

import com.intellij.openapi.project.Project

class ExtensionPointName<T : Any>(val name: String) {
  val extensionList: List<T>
    get() = host.Host.extensions(name)

  fun getExtensions(project: Project?): List<T> = extensionList

  /** The first extension that [predicate] accepts; one that fails to load or to answer is skipped. */
  fun findFirstSafe(predicate: (T) -> Boolean): T? =
    host.Host.extensionEntries[name].orEmpty().firstNotNullOfOrNull { entry ->
      runCatching { @Suppress("UNCHECKED_CAST") (entry.instance as T).takeIf(predicate) }.getOrNull()
    }
}
