// Stand-in for the host IDE platform's editor action groups: typing and deleting are each merged into one command.
package com.intellij.openapi.editor.actions

object EditorActionUtil {
  @JvmField
  val EDIT_COMMAND_GROUP = Any()

  @JvmField
  val DELETE_COMMAND_GROUP = Any()
}
