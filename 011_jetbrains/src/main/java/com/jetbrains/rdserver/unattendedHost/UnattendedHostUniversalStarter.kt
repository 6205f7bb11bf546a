/*
 * Starts the IDE as an unattended remote-development host, then hands control to another
 * application starter chosen by the first remaining argument. Before use, premain, start and
 * processExternalCommandLine each drop the first argument and strip remote-dev arguments. Only
 * start also runs host setup with defaultPort before delegating. Subclasses can override that port
 * and the hook that runs just before delegation.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.ConnectionPort
import com.jetbrains.rdserver.ports.DefaultPorts
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {

  private fun getCleanedArguments(args: List<String>): List<String> {
    // Drops the first argument before stripping remote-dev arguments, so the delegate is found by
    // what was originally the second argument.
    return UnattendedStarterUtil.stripRemoteDevArguments(args.drop(1)).toList()
  }

  open val defaultPort: ConnectionPort = DefaultPorts.DEFAULT

  override val isHeadless: Boolean = false

  /**
   * Resolves the starter named by the first argument, falling back to [IdeStarter].
   */
  private fun getDelegateStarter(args: List<String>): ApplicationStarter {
    // An empty list or an unknown starter name gives null, so the plain IdeStarter is used.
    val delegateApp = args.getOrNull(0)?.let { ApplicationStarter.findStarter(it) }
    return delegateApp ?: IdeStarter()
  }

  override fun premain(args: List<String>) {
    UnattendedStarterUtil.premain()
    val cleanedArguments = getCleanedArguments(args)
    val delegateStarter = getDelegateStarter(cleanedArguments)
    delegateStarter.premain(cleanedArguments)
  }

  open suspend fun beforeDelegatingInStart(args: List<String>) {
  }

  override suspend fun start(args: List<String>) {
    // Host setup gets the arguments minus the first, with remote-dev arguments not yet stripped.
    UnattendedStarterUtil.start(defaultPort, args.drop(1))

    val cleanedArguments = getCleanedArguments(args)

    beforeDelegatingInStart(cleanedArguments)

    val delegateStarter = getDelegateStarter(cleanedArguments)
    // Modern starters run in the current coroutine context, while older ones run main in a context
    // chosen by their requiredModality.
    if (delegateStarter is ModernApplicationStarter) {
      delegateStarter.start(cleanedArguments)
    }
    else {
      @Suppress("DEPRECATION")
      val context: CoroutineContext = when (delegateStarter.requiredModality) {
        // Runs on the EDT under any modality state.
        ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
        ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
        else -> Dispatchers.EDT
      }
      withContext(context) {
        delegateStarter.main(cleanedArguments)
      }
    }
  }

  override val canProcessExternalCommandLine: Boolean
    get() = true

  /**
   * Passes the cleaned arguments to the command line processor and waits for its result.
   */
  override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
    val cleanedArguments = getCleanedArguments(args)
    // Suspends until the processor's future completes, then returns its CliResult.
    return CommandLineProcessor.processExternalCommandLine(cleanedArguments, currentDirectory).future.await()
  }
}
