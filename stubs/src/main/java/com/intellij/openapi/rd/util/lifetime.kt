// Stand-in for the host IDE platform's bridge to the rd framework's lifetimes: the application's
// lifetime lasts as long as the stand-in host's process; coroutines on the UI thread for a lifetime.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Suppress("UnusedReceiverParameter")
val Application.lifetime: Lifetime
  get() = Lifetime.eternal

/** Launches [action] on the UI thread; it is cancelled when this lifetime ends. */
fun Lifetime.launchOnUi(action: suspend CoroutineScope.() -> Unit): Job {
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.EDT)
  onTermination { scope.cancel() }
  return scope.launch(block = action)
}
