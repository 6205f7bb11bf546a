// Stand-in for the host IDE platform's settings page and the bean that registers one: its component, whether it was
// modified, apply and reset, and the kinds of page the settings dialog treats apart.
package com.intellij.openapi.options

import com.intellij.openapi.extensions.ExtensionPointName
import java.awt.Component
import javax.swing.JComponent

interface Configurable {
  /**
   * These are defaults here; the platform requires each page to give its name, component,
   * isModified and apply.
   */
  fun getDisplayName(): String = ""

  fun createComponent(): JComponent? = null

  fun isModified(): Boolean = false

  fun apply() {}

  fun reset() {}

  fun disposeUIResources() {}

  /** A page that shows a component above the settings dialog's content. */
  interface TopComponentProvider {
    fun isAvailable(): Boolean = true

    fun getCenterComponent(controller: TopComponentController): Component
  }

  /** What a top component can change in the dialog. */
  interface TopComponentController {
    fun setLeftComponent(component: Component?)

    fun showProgress(start: Boolean)

    fun showProject(hasProject: Boolean)
  }

  /** A page of the project or of the application, as it says. */
  interface VariableProjectAppLevel {
    fun isProjectLevel(): Boolean
  }

  interface NoScroll

  interface NoMargin

  /** A page that says which class it stands for. */
  interface ClassCastChecker {
    fun <T> tryToCast(type: Class<T>): Boolean
  }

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

interface SearchableConfigurable : Configurable {
  fun getId(): String
}
