// Stand-in for the host IDE platform's application starter: a command that the host runs by name,
// premain first, then main (or start, for a modern starter) with the remaining arguments.
package com.intellij.openapi.application

import com.intellij.ide.CliResult

interface ApplicationStarter {
  val isHeadless: Boolean
    get() = true

  /** Where the host runs [main]: [ANY_MODALITY], [NOT_IN_EDT] or another value (the UI thread in any other modality). */
  val requiredModality: Int
    get() = NOT_IN_EDT

  val canProcessExternalCommandLine: Boolean
    get() = false

  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}

  /** Handles the command line of a second launch that the running application was handed. */
  suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult =
    throw UnsupportedOperationException("${javaClass.name} does not process external command lines")

  companion object {
    const val ANY_MODALITY: Int = 2
    const val NOT_IN_EDT: Int = 3

    /** The starter registered under [id], or null. */
    @JvmStatic
    fun findStarter(id: String): ApplicationStarter? =
      host.Host.starters[id]?.let { (className, loader) -> host.Host.create(Class.forName(className, true, loader), null) as ApplicationStarter }
  }
}

abstract class ModernApplicationStarter : ApplicationStarter {
  abstract suspend fun start(args: List<String>)
}
