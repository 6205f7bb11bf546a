// Stand-in for the host IDE platform's bridge to the rd framework's lifetimes: the application's
// lifetime lasts as long as the stand-in host's process.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.jetbrains.rd.util.lifetime.Lifetime

@Suppress("UnusedReceiverParameter")
val Application.lifetime: Lifetime
  get() = Lifetime.eternal
