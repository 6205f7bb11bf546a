// Stand-in for the host IDE platform's settings page and the bean that registers one.
package com.intellij.openapi.options

import com.intellij.openapi.extensions.ExtensionPointName

interface Configurable {
  companion object {
    @JvmField
    val PROJECT_CONFIGURABLE: ExtensionPointName<ConfigurableEP<Configurable>> =
      ExtensionPointName("com.intellij.projectConfigurable")
  }
}

open class ConfigurableEP<T : Configurable> {
  @JvmField var id: String? = null
  @JvmField var groupId: String? = null
}
