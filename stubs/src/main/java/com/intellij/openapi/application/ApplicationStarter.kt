// Stand-in for the host IDE platform's application starter: a command that the host runs by name,
// premain first, then main (or start, for a modern starter) with the remaining arguments.
package com.intellij.openapi.application

interface ApplicationStarter {
  fun premain(args: List<String>) {}

  fun main(args: List<String>) {}
}

abstract class ModernApplicationStarter : ApplicationStarter {
  abstract suspend fun start(args: List<String>)
}
