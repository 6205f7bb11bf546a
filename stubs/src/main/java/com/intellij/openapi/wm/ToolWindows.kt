// Stand-in for the host IDE platform's tool-window declarations: a tool window's id and the factory of its content.
package com.intellij.openapi.wm

import com.intellij.openapi.extensions.ExtensionPointName

interface ToolWindowFactory

class ToolWindowEP {
  lateinit var id: String
  lateinit var factoryClass: String

  fun getToolWindowFactory(): ToolWindowFactory =
    Class.forName(factoryClass, true, javaClass.classLoader).getDeclaredConstructor().newInstance() as ToolWindowFactory

  companion object {
    @JvmField
    val EP_NAME = ExtensionPointName<ToolWindowEP>("com.intellij.toolWindow")
  }
}
