// Stand-in for the host IDE platform's processor of a command line handed to the running
// application: it opens each folder the command line names as a project.
package com.intellij.ide

import java.io.File
import java.util.concurrent.CompletableFuture

class CommandLineProcessorResult(val future: CompletableFuture<CliResult>)

object CommandLineProcessor {
  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val result = CompletableFuture<CliResult>()
    try {
      for (arg in args) {
        val dir = File(arg).let { if (it.isAbsolute || currentDirectory == null) it else File(currentDirectory, arg) }
        if (!dir.isDirectory) {
          result.complete(CliResult(1, "cannot open $arg: no such folder"))
          return CommandLineProcessorResult(result)
        }
        host.Host.openProject(dir)
      }
      result.complete(CliResult.OK)
    }
    catch (e: Exception) {
      result.completeExceptionally(e)
    }
    return CommandLineProcessorResult(result)
  }
}
