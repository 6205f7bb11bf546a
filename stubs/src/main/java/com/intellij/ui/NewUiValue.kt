// Stand-in for the host IDE platform's new-UI setting: the value stored in the configuration, which a
// remote-development session may override until it stores its own.
package com.intellij.ui

object NewUiValue {
  @Volatile
  private var stored = true

  @Volatile
  private var override: Boolean? = null

  val isEnabled: Boolean
    get() = override ?: stored

  @JvmStatic
  fun overrideNewUiForOneRemDevSession(value: Boolean) {
    override = value
  }

  @JvmStatic
  fun storeNewValueToConfig() {
    stored = isEnabled
  }
}
